/*
 * Downloads one image off the UI thread and shows it in the PhotoFragment's imageView.
 * doInBackground uses only the first URL argument, and any download exception becomes a null
 * result, which onPostExecute skips, so the view keeps whatever image it had.
 */
package com.tg.indoremarathon.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.tg.indoremarathon.baseclass.ImageDownloader;

class ImageLoadTask extends AsyncTask<String, Void,byte[]> {
	final PhotoFragment fragment ;
	ImageLoadTask(PhotoFragment fragment){
		this.fragment=fragment;
	}
	protected void showBitmap(byte[] bytes) {
		super.onPostExecute(bytes);
		if(bytes!=null)
		{
			Bitmap bitmap=BitmapFactory.decodeByteArray(bytes,0,bytes.length);
			fragment.imageView.setImageBitmap(bitmap);
		}

	}
	protected byte[] fetchImage(String... imageUrl) {
		byte[] bytes = null;
		try {
			ImageDownloader imageDownloader = new ImageDownloader();
			bytes =imageDownloader.download(imageUrl[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bytes;
	}
	@Override
	protected byte[] doInBackground(String... imageUrl) {
		return fetchImage(imageUrl);
	}

	@Override
	protected void onPostExecute(byte[] bytes) {
		showBitmap(bytes);
	}
}
