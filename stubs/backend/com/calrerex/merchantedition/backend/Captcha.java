// Stand-in backend helper: a slide-puzzle captcha picture pair (no real captcha service here).
package com.calrerex.merchantedition.backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

/** {"bg":base64 png,"block":base64 png,"y":block top,"w":bg width,"h":bg height}. */
final class Captcha {
    static final int W = 280, H = 150, B = 40;

    private Captcha() {
    }

    /** A new captcha for the phone; the store keeps where its gap stands. */
    static Map<String, Object> make(Store s, String phone) throws Exception {
        Random rnd = new Random();
        int gx = B + 20 + rnd.nextInt(W - 2 * B - 40);
        int gy = 10 + rnd.nextInt(H - B - 20);
        BufferedImage bg = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        for (int x = 0; x < W; x += 10) {
            g.setColor(new Color(120 + rnd.nextInt(100), 140 + rnd.nextInt(100), 160 + rnd.nextInt(90)));
            g.fillRect(x, 0, 10, H);
        }
        BufferedImage block = new BufferedImage(B, B, BufferedImage.TYPE_INT_ARGB);
        block.createGraphics().drawImage(bg.getSubimage(gx, gy, B, B), 0, 0, null);
        g.setColor(new Color(0, 0, 0, 150));
        g.fillRect(gx, gy, B, B);
        g.dispose();
        synchronized (s) {
            s.captchaGaps.put(phone, gx);
        }
        return Routes.map("bg", png(bg), "block", png(block), "y", gy, "w", W, "h", H);
    }

    private static String png(BufferedImage img) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return Base64.getEncoder().encodeToString(bos.toByteArray());
    }
}
