/*
 * Guesses a text encoding by streaming bytes through jchardet's nsDetector, and falls back to
 * UTF-8 when the file can't be opened, the data is pure ASCII or no candidate is found. The path
 * and File overloads funnel into the stream version, which closes the stream it gets.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.mozilla.intl.chardet.nsDetector;

/**
 * 字符集识别类
 */
public class CharsetDetector {

	private static final String DEFAULT_CHARSET = "UTF-8";

	private CharsetDetector() {
		
	}
	
	public static String detectCharset(String filepath) {
		File file = new File(filepath);
		return detectCharset(file);
	}

	public static String detectCharset(File file) {
		try {
			return detectCharset(new FileInputStream(file));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return DEFAULT_CHARSET;
	}

	public static String detectCharset(InputStream in) {
		if (in == null) {
			return DEFAULT_CHARSET;
		}
		byte[] buf = new byte[1024];
		nsDetector det = new nsDetector();
		// Single-element arrays let the observer lambda store results that stay readable after
		// Init returns.
		final boolean[] found = {false};
		final boolean[] isAscii = {true};
		final String[] charset = new String[1];
		det.Init(charsetName -> {
			found[0] = true;
			charset[0] = charsetName;
		});

		BufferedInputStream bufferedInputStream = new BufferedInputStream(in);
		int len;
		boolean done = false;
		try {
			while ((len = bufferedInputStream.read(buf, 0, buf.length)) != -1) {
				// Once a chunk holds a non-ASCII byte, ASCII checking stops, and that chunk and
				// later ones go to DoIt until it reports done. Earlier pure-ASCII chunks never
				// reach the detector.
				if (isAscii[0]) {
					isAscii[0] = det.isAscii(buf, len);
				}
				if (!isAscii[0] && !done) {
					done = det.DoIt(buf, len, false);
				}

			}
			det.DataEnd();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				bufferedInputStream.close();
			} catch (IOException e) {
				// ignore
			}
		}
		// A name reported through the observer takes precedence over the probable-charset list.
		if (found[0]) {
			return charset[0];
		}
		if (isAscii[0])
			return DEFAULT_CHARSET;
		String prob[] = det.getProbableCharsets();
		if (prob.length > 0 && !"nomatch".equals(prob[0])) {
			return prob[0];
		}
		return DEFAULT_CHARSET;
	}
}
