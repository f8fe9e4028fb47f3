/*
 * Starts MainActivity through resume and visibility, so its window has a laid-out size, then draws
 * the decor view into an ARGB bitmap and writes it as a PNG file.
 */
package com.syvezo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as README tells: the launcher activity under Robolectric, its screen drawn to
 * target/app.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
		// Bitmap.createBitmap throws if the screen's width or height is 0.
		Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(picture));
		// Needs the target directory to exist, since FileOutputStream throws otherwise;
		// try-with-resources closes the stream.
		try (FileOutputStream out = new FileOutputStream("target/app.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
