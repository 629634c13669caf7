/*
 * File work for the downloaded page bundle: check a path, unpack a zip into a folder, delete a
 * tree and rename; UnZip logs any exception and returns false.
 */
package com.tencent.webnet;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The file work of the page updates.
 */
class zip {
	protected static boolean Exists(String path) {
		return new File(path).exists();
	}

	protected static boolean UnZip(Context context, String zipFile, String dir) {
		try {
			ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile));
			byte[] buff = new byte[4096];
			for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
				File file = new File(dir, entry.getName());
				if (entry.isDirectory()) {
					file.mkdirs();
					continue;
				}
				// Parent folders are made even when the archive lists no directory entry for them.
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				// read returns -1 at the end of each entry, which ends the copy.
				for (int len = in.read(buff); len > 0; len = in.read(buff)) {
					out.write(buff, 0, len);
				}
				out.close();
			}
			in.close();
			return true;
		} catch (Exception e) {
			MyLog.E("zip UnZip " + zipFile + " false! ", e);
			return false;
		}
	}

	/**
	 * A file, or a folder with all it holds.
	 */
	protected static boolean DeleteFiles(String path) {
		return Delete(new File(path));
	}

	/**
	 * Children are deleted first because a folder must be empty to be deleted; for a plain file
	 * listFiles gives null, and only the top-level result is returned.
	 */
	private static boolean Delete(File file) {
		File[] files = file.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			Delete(files[i]);
		}
		return file.delete();
	}

	protected static boolean RenameFiles(String from, String to) {
		return new File(from).renameTo(new File(to));
	}
}
