/*
 * Checks the JCE wire structs by encoding each with toByteArray, reading the bytes into a fresh
 * instance with readFrom and comparing the two with equals. It also checks what happens when an
 * optional field is left out, when a required field is absent, and when the bytes of another
 * struct are read.
 */
package com.qq.WapGame;

import com.qq.taf.jce.JceInputStream;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

/** The wire structs through the JCE stand-in's encoding. */
public class JceTest {

	@Test
	public void aStructWithNestedListsRoundTrips() {
		// One score and the GPS cell id are negative, so the round trip covers signed values as
		// well as positive ones, inside nested lists and a nested struct.
		UpdateDataCS cs = new UpdateDataCS("10001", 3, 4, "V1.0", "key",
				new ArrayList<CScoreInfo>(Arrays.asList(new CScoreInfo((short) 1, 120, 7), new CScoreInfo((short) 2, -5, 8))),
				new ArrayList<CAchInfo>(Arrays.asList(new CAchInfo((short) 9, 10))), "私有",
				new GPSInfo("1.5", "2.5", (short) 460, (short) 0, (short) 7, (short) -1, "ip", "mac"));
		UpdateDataCS read = new UpdateDataCS();
		read.readFrom(new JceInputStream(cs.toByteArray()));
		assertEquals(cs, read);
		// The -5 of the second score and the -1 cell id are read back one by one, so a sign lost
		// in decoding shows up as a wrong value.
		assertEquals(-5, read.scoreVector.get(1).score);
		assertEquals(-1, read.gpsInfo.iCellId);
	}

	@Test
	public void anAbsentOptionalTagLeavesTheDefault() {
		// The welcome message, the last argument, is null, so it is not written; the read leaves
		// the field as the no-argument constructor set it.
		UpdateSC sc = new UpdateSC("11", "", "sid", "10001", "nick", null);
		UpdateSC read = new UpdateSC();
		read.readFrom(new JceInputStream(sc.toByteArray()));
		assertEquals(sc, read);
		assertNull(read.welcomeMsg);
	}

	@Test
	public void aMissingRequiredTagFails() {
		UpdateImgCS img = new UpdateImgCS("10001", 1, 2, "V1.0", "key", new byte[] { 1, 2, 3 }, "png", "msg");
		UpdateImgCS read = new UpdateImgCS();
		read.readFrom(new JceInputStream(img.toByteArray()));
		assertEquals(img, read);
		// With msg set to null the encoding leaves that field out, and reading the bytes back into
		// UpdateImgCS is expected to throw.
		img.msg = null;
		byte[] noMsg = img.toByteArray();
		assertThrows(RuntimeException.class, () -> new UpdateImgCS().readFrom(new JceInputStream(noMsg)));
		// Bytes written by a CRst, read as an UpdateSC, are also expected to throw a
		// RuntimeException.
		byte[] crst = new CRst((short) 1, (short) 0, "mark").toByteArray();
		assertThrows(RuntimeException.class, () -> new UpdateSC().readFrom(new JceInputStream(crst)));
	}
}
