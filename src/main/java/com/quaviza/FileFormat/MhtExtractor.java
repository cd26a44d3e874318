/*
 * Pulls the first MIME part out of an MHT file. If that part is text/html in base64 or
 * quoted-printable, it decodes the part into the given stream. Lines go through three states:
 * outer headers until the boundary is known, then the part's headers until a blank line, then body
 * lines until the next boundary. The result is 1 when bytes were written and -1 otherwise.
 */
package com.quaviza.FileFormat;

import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class MhtExtractor {

	public static final String TAG = "MhtExtractor";
	public static final String CONTENTTYPE = "Content-Type";
	public static final String CONTENTTRANSFERENCODING = "Content-Transfer-Encoding";
	public static final String BOUNDARY = "boundary";
	/**
	 * Parser states, in the order they are entered: outer headers, part headers, part body.
	 */
	public static final int SHEADER = 0;
	public static final int SCONTENTHEADER = 1;
	public static final int SCONTENT = 2;

	public MhtExtractor() {
	}

	public static int extractorMHT(String filePath, OutputStream outPutStream)
			throws IOException {
		BufferedReader bufferedReader = null;
		int state = SHEADER;
		String currentLine = "";
		StringBuilder stringBuilder = new StringBuilder();
		String contentType = null;
		String boundary = null;
		String transferEncode = null;
		StringBuilder stringBuilderContent = new StringBuilder();

		try {
			// The reader decodes with the platform default charset.
			bufferedReader = new BufferedReader(new InputStreamReader(
					new FileInputStream(filePath)));
			while ((currentLine = bufferedReader.readLine()) != null) {
				stringBuilder.append(currentLine);
				// A line ending in ';' is a folded header. It is joined to the next line with no
				// separator before being examined, so "Content-Type: multipart/related;" followed
				// by a boundary line is seen as one line.
				if(currentLine.endsWith(";")){
					continue;
				}
				currentLine = stringBuilder.toString();
				// The first boundary line moves the parser into the part headers. Any later
				// boundary stops reading, so only the first part is kept.
				if (boundary != null && currentLine.startsWith(boundary)) {
					if (state != SHEADER) {
						break;
					}
					state = SCONTENTHEADER;
				}
				if (state == SHEADER) {
					if (boundary == null) {
						if (currentLine.startsWith("Content-Type: multipart/related;")) {
							contentType = "multipart/related";
						}
						// A boundary needs a positive index and must follow a multipart/related
						// type. Otherwise the file is rejected with -1.
						int bStart = currentLine.indexOf(BOUNDARY);
						if (bStart > 0) {
							if (!TextUtils.equals(contentType, "multipart/related")) {
								return -1;
							}
							int start = currentLine.indexOf('\"', bStart);
							int end = currentLine.indexOf('\"', start + 1);
							// For example, 'Content-Type: multipart/related; boundary="abc"' sets
							// the boundary to "--abc".
							boundary = "--" + currentLine.substring(start + 1, end);
						}
					}
				} else if (state == SCONTENTHEADER) {
					if (currentLine.startsWith(CONTENTTYPE)) {
						// The value starts after the first space and is cut at ';', so
						// "Content-Type: text/html; charset=utf-8" gives "text/html". This
						// overwrites the outer multipart type.
						contentType = currentLine.substring(currentLine.indexOf(' ') + 1);
						int index1 = contentType.indexOf(';');
						if (index1 > -1) {
							contentType = contentType.substring(0, index1);
						}
					} else if (currentLine.startsWith(CONTENTTRANSFERENCODING)) {
						transferEncode = currentLine.substring(currentLine.indexOf(' ') + 1);
					}
					// A blank line ends the part headers.
					if (TextUtils.isEmpty(currentLine)) {
						state = SCONTENT;
					}
				} else if (state == SCONTENT) {
					// Lines are appended without their line breaks, except quoted-printable
					// lines, whose line endings mark hard and soft breaks.
					stringBuilderContent.append(currentLine);
					if (TextUtils.equals(transferEncode, "quoted-printable")) {
						stringBuilderContent.append('\n');
					}
				}
				// The header accumulator is reset after each complete logical line.
				stringBuilder = new StringBuilder();
			}
		} catch (Throwable ignored) {
			// read errors are swallowed; whatever was parsed so far is used
		} finally {
			if (bufferedReader != null) {
				try {
					bufferedReader.close();
				} catch (Throwable ignored) {
				}
			}
		}

		boolean operateSuccessed = false;
		// contentType now holds the first part's own type.
		if (TextUtils.equals(contentType, "text/html")) {
			byte[] byteContent = null;
			if (TextUtils.equals(transferEncode, "base64")) {
				// Base64 lines were joined without breaks before decoding.
				byteContent = Base64.decode(stringBuilderContent.toString(), Base64.DEFAULT);
				outPutStream.write(byteContent);
				operateSuccessed = true;
			} else if (TextUtils.equals(transferEncode, "quoted-printable")) {
				// Quoted-printable text is decoded to the original bytes.
				byteContent = decodeQuotedPrintable(stringBuilderContent.toString());
				outPutStream.write(byteContent);
				operateSuccessed = true;
			}
		}
		if (operateSuccessed) {
			// Any other type or encoding writes nothing and returns -1.
			return 1;
		} else {
			return -1;
		}
	}

	/**
	 * Decodes quoted-printable text. "=" before "\n" is a soft break and is dropped. "=" followed
	 * by two hex digits becomes one byte, so "=3D" gives 0x3D. Other chars below 128 are written
	 * as single bytes, and the rest are encoded with the default charset.
	 */
	private static byte[] decodeQuotedPrintable(String text) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int i = 0;
		while (i < text.length()) {
			char c = text.charAt(i);
			if (c == '=') {
				if (i + 1 < text.length() && text.charAt(i + 1) == '\n') {
					i += 2;
					continue;
				}
				// A "=" within the last two characters, or one not followed by valid hex, is
				// copied as a literal.
				if (i + 2 < text.length()) {
					int hi = Character.digit(text.charAt(i + 1), 16);
					int lo = Character.digit(text.charAt(i + 2), 16);
					if (hi >= 0 && lo >= 0) {
						out.write((hi << 4) | lo);
						i += 3;
						continue;
					}
				}
			}
			if (c < 128) {
				out.write(c);
			} else {
				byte[] bytes = String.valueOf(c).getBytes();
				out.write(bytes, 0, bytes.length);
			}
			i++;
		}
		return out.toByteArray();
	}

}
