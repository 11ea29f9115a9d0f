// Stand-in backend helper: multipart/form-data parsing for the app's List<MultipartBody.Part> uploads.
package com.calrerex.merchantedition.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("(?i)\\bname=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("(?i)\\bfilename=\"([^\"]*)\"");

    private Multipart() {
    }

    /** Text parts go to r.params, parts with a filename to r.files. */
    static void parse(String contentType, byte[] body, Backend.Req r) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase().startsWith("boundary=")) {
                boundary = p.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipCrlf(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            part(body, start, end, r);
            pos = next;
        }
    }

    private static void part(byte[] body, int start, int end, Backend.Req r) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int h = indexOf(body, sep, start);
        int hl = 4;
        if (h < 0 || h > end) {
            h = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            hl = 2;
            if (h < 0 || h > end) return;
        }
        String headers = new String(body, start, h - start, StandardCharsets.UTF_8);
        byte[] data = new byte[end - (h + hl)];
        System.arraycopy(body, h + hl, data, 0, data.length);
        String name = null, fileName = null, type = null;
        for (String line : headers.split("\r?\n")) {
            String low = line.toLowerCase();
            if (low.startsWith("content-disposition:")) {
                Matcher m = NAME.matcher(line);
                if (m.find()) name = m.group(1);
                Matcher f = FILE.matcher(line);
                if (f.find()) fileName = f.group(1);
            } else if (low.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        if (fileName != null) {
            r.files.computeIfAbsent(name, k -> new ArrayList<>())
                    .add(new Backend.Upload(name, fileName, type, data));
        } else {
            r.params.put(name, new String(data, StandardCharsets.UTF_8));
        }
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
