/*
 * Checks under Robolectric that Speech plays a History's translated text from the expected stream
 * address. On completion the shadow player ends in END, and when opening the stream throws,
 * nothing plays and the player ends in END.
 */
package com.galviza.translate.ulti;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.util.DataSource.toDataSource;

import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SpeechTest {
	static final String URL = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob&q=sch%C3%B6n+Tag&tl=de";
	ShadowMediaPlayer player;

	void speak() throws Exception {
		// Gives every data source default media info, so the shadow player can accept the address
		// Speech sets.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = shadow);
		History history = new History(1, "good day", "en", "de", "sch\u00f6n Tag");
		new Speech(history.getTextto(), history.getLangto()).execute().get();
	}

	@Test
	public void readsTranslationAloud() throws Exception {
		speak();
		assertEquals(toDataSource(URL), player.getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
		// Simulates playback finishing; END is the state a player reaches once released.
		player.invokeCompletionListener();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void streamThatCannotOpenPlaysNothing() throws Exception {
		// Makes setting this data source throw an IOException, before speak creates the player.
		ShadowMediaPlayer.addException(toDataSource(URL), new IOException());
		speak();
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}
}
