/*
 * Reads everything at an address into memory in 8 KB chunks, and closes the stream even when a
 * read throws.
 */
package com.tg.indoremarathon.baseclass;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageDownloader {
	/**
	 * Returns the bytes served at the address. An error status or a broken connection throws.
	 */
	public byte[] download(String url) throws IOException {
		InputStream in = new URL(url).openStream();
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream; a short read writes only the n bytes it filled.
			for (int n; (n = in.read(buffer)) != -1;) {
				bytes.write(buffer, 0, n);
			}
			return bytes.toByteArray();
		} finally {
			in.close();
		}
	}
}
