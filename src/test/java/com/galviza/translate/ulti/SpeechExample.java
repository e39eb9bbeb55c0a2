/*
 * Builds a History from the from, langfrom, langto and to system properties, then runs Speech on
 * the source side and the translated side in turn under Robolectric. It prints each text and
 * language with the state its shadow player reached.
 */
package com.galviza.translate.ulti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Reads both sides of a translation aloud. */
@RunWith(RobolectricTestRunner.class)
public class SpeechExample {
	ShadowMediaPlayer player;

	@Test
	public void run() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// Keeps the shadow of the most recently created player, so speak reads the state of the
		// player its Speech made.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = shadow);
		History history = new History(1, System.getProperty("from"), System.getProperty("langfrom"),
				System.getProperty("langto"), System.getProperty("to"));
		speak(history.getTextfrom(), history.getLangfrom());
		speak(history.getTextto(), history.getLangto());
	}

	void speak(String text, String language) throws Exception {
		// Waits on execute()'s result so the state is printed only after the task has finished.
		new Speech(text, language).execute().get();
		System.out.println(text + " (" + language + "): " + player.getState());
	}
}
