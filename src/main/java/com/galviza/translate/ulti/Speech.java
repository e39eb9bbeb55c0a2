/*
 * Speaks a text aloud by building a Google Translate text-to-speech URL and streaming it with
 * MediaPlayer. As an AsyncTask, the blocking network preparation runs off the caller's thread.
 */
package com.galviza.translate.ulti;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Speech extends AsyncTask<Void, Void, Void> {

	private String input;
	private String language;
	public Speech(String text, String language) {
		this.input = text;
		this.language = language;
	}

	@Override
	protected Void doInBackground(Void... params) {
		textToSpeech(input, language);
		return null;
		
	}

	public static void textToSpeech(String text, String language) {
		String GOOGLE_TRANSLATE = "http://translate.google.com/translate_tts?ie=UTF-8&total=1&idx=0&textlen=100&client=tw-ob";
		String LANGUAGE_TARGET = "&tl=";
		String QUERY = "&q=";

		String query = "";
		try {
			// If UTF-8 encoding failed, query stays empty and the request carries an empty q
			// parameter.
			query = URLEncoder.encode(text, "utf-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		LANGUAGE_TARGET += language;
		QUERY += query;

		// For text "hi" and language "fr", the URL ends with "&q=hi&tl=fr".
		String url = GOOGLE_TRANSLATE + QUERY + LANGUAGE_TARGET;
		MediaPlayer mediaPlayer = new MediaPlayer();
		try {

			// Stream the spoken audio from the online text-to-speech URL
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setDataSource(url);
			// prepare() blocks until the stream is ready, which is why doInBackground calls this.
			mediaPlayer.prepare();
			// The player frees itself when playback ends; on failure the catch releases it
			// instead.
			mediaPlayer.setOnCompletionListener(MediaPlayer::release);
			mediaPlayer.start();
		} catch (IOException e) {
			mediaPlayer.release();
			e.printStackTrace();
		}
	}

}
