/*
 * Opens files from the app's bundled assets under a fixed subdirectory, joining the directory and
 * file name with the path separator. For example, "bible-data" and "a.xml" give
 * "bible-data/a.xml".
 */
package in.valdaren.telugubible;

import android.content.Context;
import android.content.res.AssetManager;

import in.valdaren.data.AssetSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final  class AssetFileSource implements AssetSource {

	/**
	 * The constructor only stores the context; getAssets runs inside each openAsset call.
	 */
	public AssetFileSource (final Context context,final String dataDirectory) {
		this.context = context;
		this.dataDir = dataDirectory;
	}
	private Context context;
	private String dataDir;
	
	@Override
	public final InputStream openAsset(final String filename) {	
			try {
				final AssetManager assetManager = this.context.getAssets();
				return assetManager.open(this.dataDir+File.separator+filename);
				
			} catch (IOException e) {
				// Wrapping keeps openAsset free of checked exceptions, so a missing file reaches
				// the caller as an unchecked error.
				throw new RuntimeException(e);
			}
		}
	
}
