/*
 * Picks an asset loader for each edited media item. Items whose MathKt.getImageMimeType result is
 * an image type, and whose imageDurationMs passes the check, go to an ImageAssetLoader factory;
 * all others go to an ExoPlayerAssetLoader factory. The first constructor stores the application
 * context, decoder factory, clock and log session id in untyped fields and builds the bitmap
 * loader for images. Both factories are built on first need from those fields and cached in
 * envConfig and schema, so every later call casts the fields back to those types.
 */
package org.snakeyaml.engine.v2.api;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.media.metrics.LogSessionId;
import android.os.Looper;

import androidx.compose.ui.graphics.AndroidPaint;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaItem$LocalConfiguration;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.SystemClock;
import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.media3.transformer.AssetLoader;
import androidx.media3.transformer.AssetLoader$CompositionSettings;
import androidx.media3.transformer.AssetLoader$Factory;
import androidx.media3.transformer.AssetLoader$Listener;
import androidx.media3.transformer.DefaultDecoderFactory;
import androidx.media3.transformer.EditedMediaItem;
import androidx.media3.transformer.ExoPlayerAssetLoader$Factory;
import androidx.media3.transformer.ImageAssetLoader$Factory;

import app.torvozo.mpvrx.compat.MathKt;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashMap;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LoadSettingsAssetLoaderFactory implements AssetLoader$Factory {
	public final Object tagConstructors;
	public final Object defaultList;
	public final Object defaultSet;
	public final Object versionFunction;
	public final Object defaultMap;

	public Object envConfig;
	public Object schema;

	/**
	 * Keeps the application context rather than the given one, and builds the one bitmap loader
	 * that the image factory will share.
	 */
	public LoadSettingsAssetLoaderFactory(Context context, DefaultDecoderFactory decoderFactory, SystemClock clock, LogSessionId logSessionId) {
		this.tagConstructors = context.getApplicationContext();
		this.defaultList = decoderFactory;
		this.defaultSet = clock;
		this.versionFunction = logSessionId;

		// Bitmaps are decoded into the sRGB color space.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredColorSpace = ColorSpace.get(ColorSpace.Named.SRGB);

		AndroidPaint paint = new AndroidPaint(context, 1);
		// The bitmap loader runs on its own single thread, wrapped as a listening executor (guava's
		// decorator, which R8 had inlined against its package-private classes).
		ExecutorService executor = Executors.newSingleThreadExecutor();

		ListeningExecutorService decorator = MoreExecutors.listeningDecorator(executor);

		// The paint object carries the executor and decode options into the DataSourceBitmapLoader
		// constructor.
		paint.internalShader = decorator;
		paint.internalColorFilter = options;
		paint._blendMode = 4096;

		this.defaultMap = new DataSourceBitmapLoader(paint);
	}

	@Override
	public AssetLoader createAssetLoader(EditedMediaItem item, Looper looper, AssetLoader$Listener listener, AssetLoader$CompositionSettings settings) {
		MediaItem mediaItem = item.mediaItem;
		Context context = (Context) this.tagConstructors;

		String mimeType = MathKt.getImageMimeType(context, mediaItem);
		// A null or non-image type falls through to the ExoPlayer factory.
		if (mimeType != null && MimeTypes.isImage(mimeType)) {
			MediaItem$LocalConfiguration localConfiguration = mediaItem.localConfiguration;
			// Raises a NullPointerException when the item has no local configuration.
			localConfiguration.getClass();

			// Images whose imageDurationMs equals this value also use the ExoPlayer factory.
			if (localConfiguration.imageDurationMs != -9223372036854775807L) {
				// Created on the first qualifying item and reused afterwards.
				if ((ImageAssetLoader$Factory) this.envConfig == null) {
					this.envConfig = new ImageAssetLoader$Factory(context, (DataSourceBitmapLoader) this.defaultMap);
				}
				return ((ImageAssetLoader$Factory) this.envConfig).createAssetLoader(item, looper, listener, settings);
			}
		}

		if ((ExoPlayerAssetLoader$Factory) this.schema == null) {
			this.schema = new ExoPlayerAssetLoader$Factory(context, (DefaultDecoderFactory) this.defaultList, (SystemClock) this.defaultSet, (LogSessionId) this.versionFunction);
		}
		return ((ExoPlayerAssetLoader$Factory) this.schema).createAssetLoader(item, looper, listener, settings);
	}

	/**
	 * Stores the given values as they are; createAssetLoader's lazy fields envConfig and schema
	 * start out filled here. (snakeyaml's own settings, merged here by R8; their R8 lambda and jsoup
	 * holder types, which no file declares or which jsoup keeps package-private, are taken as Object.)
	 */
	public LoadSettingsAssetLoaderFactory(HashMap tagConstructors, Object defaultList, Object defaultSet, Object defaultMap, Object versionFunction, Optional envConfig, Object schema) {
		this.tagConstructors = tagConstructors;
		this.defaultList = defaultList;
		this.defaultSet = defaultSet;
		this.defaultMap = defaultMap;
		this.versionFunction = versionFunction;
		// Whatever is stored in envConfig and schema here is what createAssetLoader later casts
		// and uses, instead of building its own factories.
		this.envConfig = envConfig;
		this.schema = schema;
	}
}
