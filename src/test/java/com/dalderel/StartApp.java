/*
 * Launches the login screen, draws its decor view into an ARGB bitmap of the same size and writes
 * it to target/login.png. It then prints the file path and the texts found in the view tree. With
 * GraphicsMode NATIVE, Robolectric draws real pixels into the bitmap.
 */
package com.dalderel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dalderel.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start command (README): the launcher screen drawn to a PNG, and its texts. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        View root = launch(LoginActivity.class).getWindow().getDecorView();
        // Bitmap.createBitmap throws on a width or height of zero, so the decor view must already
        // be laid out when launch returns.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/login.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + png);
        System.out.println("Texts: " + texts(root));
    }
}
