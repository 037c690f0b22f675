/*
 * Implements Glide's ResourceDecoder from File to File: handles accepts every file, and decode
 * wraps each file in a new AppRepository, returned as a LoyaltyFaqItem.
 */
package file.decoder;

import com.bumptech.glide.load.ResourceDecoder;

import java.io.File;

import model.LoyaltyFaqItem;
import options.DecodeOptions;

public class FileDecoder implements ResourceDecoder<File, File> {

	@Override
	public boolean handles(File file, DecodeOptions options) {
		return true;
	}

	@Override
	public LoyaltyFaqItem<File> decode(File file, int width, int height, DecodeOptions options) {
		return new AppRepository(file);
	}
}
