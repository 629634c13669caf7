package gamecenter;

import com.qq.WapGame.CAchInfo;
import com.qq.WapGame.CRst;
import com.qq.WapGame.CScoreInfo;
import com.qq.WapGame.ReportBugDataCS;
import com.qq.WapGame.ReportBugDataSC;
import com.qq.WapGame.UpdateCS;
import com.qq.WapGame.UpdateDataCS;
import com.qq.WapGame.UpdateDataSC;
import com.qq.WapGame.UpdateSC;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the game-centre server, which can't be had here: a plain HTTP server on this
 * machine that answers the library's requests from what they carry and what it holds. update logs
 * a device in, updateData keeps scores, reportBug keeps crash reports, billing answers unpaid
 * until a test's own call sets it to paid, and pages/ serves the zip of a newer page version.
 */
public class GameCenterServer {
	public static final short PAID = 0, UNPAID = -1, NOT_LOGGED_IN = -2;
	/** The page version the library ships with. */
	public static final int PAGE_VERSION = 11;

	private final HttpServer server;
	private final Map<String, String> uins = new HashMap<String, String>();
	private final Map<String, List<CScoreInfo>> scores = new HashMap<String, List<CScoreInfo>>();
	private final List<ReportBugDataCS> bugs = new ArrayList<ReportBugDataCS>();
	private int pageVersion = PAGE_VERSION;
	private byte[] pages = null;
	private volatile boolean paid = false;

	public GameCenterServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/update", new Answer() {
			JceStruct answer(byte[] body) {
				UpdateCS cs = read(new UpdateCS(), body);
				return login(cs.deviceId);
			}
		});
		server.createContext("/updateData", new Answer() {
			JceStruct answer(byte[] body) {
				return update(read(new UpdateDataCS(), body));
			}
		});
		server.createContext("/reportBug", new Answer() {
			JceStruct answer(byte[] body) {
				synchronized (bugs) {
					bugs.add(read(new ReportBugDataCS(), body));
				}
				return new ReportBugDataSC(0, "");
			}
		});
		server.createContext("/billing", new Answer() {
			JceStruct answer(byte[] body) {
				CRst point = read(new CRst(), body);
				return new CRst(point.id, paid ? PAID : UNPAID, point.mgs);
			}
		});
		server.createContext("/pages/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				servePages(exchange);
			}
		});
		server.start();
	}

	/** The address the library is to use, its paths below it. */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}

	/** Billing answers paid from now on. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	/** Offers a newer page version, its pages in a zip, at the next logins. */
	public synchronized void offerPages(int version, byte[] zip) {
		pageVersion = version;
		pages = zip;
	}

	public synchronized String uinOf(String deviceId) {
		return uins.get(deviceId);
	}

	public synchronized List<CScoreInfo> scoresOf(String uin) {
		return scores.get(uin);
	}

	public List<ReportBugDataCS> bugs() {
		synchronized (bugs) {
			return new ArrayList<ReportBugDataCS>(bugs);
		}
	}

	private synchronized UpdateSC login(String deviceId) {
		String uin = uins.get(deviceId);
		String welcome = null;
		if (uin == null) {
			uin = String.valueOf(10001 + uins.size());
			uins.put(deviceId, uin);
			welcome = "欢迎 " + uin;
		}
		String url = pages == null ? "" : url() + "pages/html" + pageVersion + ".zip";
		return new UpdateSC(String.valueOf(pageVersion), url, UUID.randomUUID().toString(), uin, "player" + uin, welcome);
	}

	private synchronized UpdateDataSC update(UpdateDataCS cs) {
		UpdateDataSC sc = new UpdateDataSC(NOT_LOGGED_IN, new ArrayList<CRst>(), new ArrayList<CRst>(), (short) 0);
		if (!uins.containsValue(cs.uin)) {
			return sc;
		}
		sc.rst = 0;
		if (!scores.containsKey(cs.uin)) {
			scores.put(cs.uin, new ArrayList<CScoreInfo>());
		}
		for (CScoreInfo score : cs.scoreVector) {
			scores.get(cs.uin).add(score);
			sc.scoreRstVector.add(new CRst(score.tag, (short) 0, ""));
		}
		for (CAchInfo ach : cs.achVector) {
			sc.achRstVector.add(new CRst(ach.achId, (short) 0, ""));
		}
		return sc;
	}

	/** The zip from the byte the download asks for (its Range), so a broken download resumes. */
	private void servePages(HttpExchange exchange) throws IOException {
		byte[] zip;
		synchronized (this) {
			zip = pages;
		}
		if (zip == null) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		String range = exchange.getRequestHeaders().getFirst("Range");
		int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
		exchange.sendResponseHeaders(from == 0 ? 200 : 206, zip.length - from);
		OutputStream out = exchange.getResponseBody();
		try {
			out.write(zip, from, zip.length - from);
		} finally {
			exchange.close();
		}
	}

	private static <T extends JceStruct> T read(T struct, byte[] body) {
		struct.readFrom(new JceInputStream(body));
		return struct;
	}

	/** Decodes the request, answers with the struct answer gives. */
	private abstract static class Answer implements HttpHandler {
		abstract JceStruct answer(byte[] body);

		public void handle(HttpExchange exchange) throws IOException {
			try {
				byte[] reply = answer(exchange.getRequestBody().readAllBytes()).toByteArray();
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
			} catch (RuntimeException e) {
				exchange.sendResponseHeaders(400, -1);
			} finally {
				exchange.close();
			}
		}
	}

	public static void main(String[] args) throws IOException {
		GameCenterServer server = new GameCenterServer(args.length > 0 ? Integer.parseInt(args[0]) : 8088);
		System.out.println("game-centre stand-in at " + server.url());
	}
}
