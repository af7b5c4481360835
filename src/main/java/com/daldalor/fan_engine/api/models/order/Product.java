/*
 * Holds one orderable product as received, turning the text price into a cached number and
 * building a thumbnail link from the photo. getPrice parses price once into localPrice, and
 * toString, equals and hashCode all go through it, so any two products whose prices parse to the
 * same number agree. getCLCroppedURL asks CloudinaryMediaService for a public id in photoUrl and,
 * when it gets one, has MediaManager generate a cropped image URL.
 */
package com.daldalor.fan_engine.api.models.order;

import com.daldalor.fan_engine.utilities.CloudinaryMediaService;
import com.cloudinary.Transformation;
import com.cloudinary.android.MediaManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Product {

	private static final Logger log = LoggerFactory.getLogger(Product.class);
	public String id;
	public String name;
	public String description;
	public String photoUrl;
	public boolean available;
	public String price;

	public Category category;
	public boolean alcohol;
	public Integer qtyAvailable;
	public String addressRequirement;
	/**
	 * Null until getPrice first runs; after that it holds the parsed value and getPrice does not
	 * parse price again.
	 */
	private Double localPrice;

	@Override
	public String toString() {
		// getPrice() is evaluated before localPrice in this concatenation, so the printed
		// localPrice is already filled in.
		return "Product(id=" + id + ", name=" + name + ", description=" + description + ", photoUrl=" + photoUrl
				+ ", available=" + available + ", price=" + getPrice() + ", category=" + category + ", alcohol="
				+ alcohol + ", qtyAvailable=" + qtyAvailable + ", addressRequirement=" + addressRequirement
				+ ", localPrice=" + localPrice + ")";
	}

	/**
	 * A subclass can override this to refuse equality with plain Products; equals checks it on the
	 * other object so the test stays symmetric.
	 */
	protected boolean canEqual(Object o) {
		return o instanceof Product;
	}

	// The cached localPrice is left out; the parsed price is compared instead.
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof Product)) {
			return false;
		}
		Product other = (Product) o;
		if (!other.canEqual(this)) {
			return false;
		}
		if (id == null ? other.id != null : !id.equals(other.id)) {
			return false;
		}
		if (name == null ? other.name != null : !name.equals(other.name)) {
			return false;
		}
		if (description == null ? other.description != null : !description.equals(other.description)) {
			return false;
		}
		if (photoUrl == null ? other.photoUrl != null : !photoUrl.equals(other.photoUrl)) {
			return false;
		}
		if (available != other.available) {
			return false;
		}
		// Prices compare as parsed numbers, so "5" equals "5.0", and any two unparseable or null
		// prices both count as 0.0 and match.
		if (Double.compare(getPrice(), other.getPrice()) != 0) {
			return false;
		}
		if (category == null ? other.category != null : !category.equals(other.category)) {
			return false;
		}
		if (alcohol != other.alcohol) {
			return false;
		}
		if (qtyAvailable == null ? other.qtyAvailable != null : !qtyAvailable.equals(other.qtyAvailable)) {
			return false;
		}
		if (addressRequirement == null ? other.addressRequirement != null
				: !addressRequirement.equals(other.addressRequirement)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		result = result * 59 + (id == null ? 43 : id.hashCode());
		result = result * 59 + (name == null ? 43 : name.hashCode());
		result = result * 59 + (description == null ? 43 : description.hashCode());
		result = result * 59 + (photoUrl == null ? 43 : photoUrl.hashCode());
		result = result * 59 + (available ? 79 : 97);
		// Folds the 64-bit pattern into an int the same way Double.hashCode does, keeping hashes
		// consistent with the numeric comparison in equals.
		long priceBits = Double.doubleToLongBits(getPrice());
		result = result * 59 + (int) (priceBits ^ (priceBits >>> 32));
		result = result * 59 + (category == null ? 43 : category.hashCode());
		result = result * 59 + (alcohol ? 79 : 97);
		result = result * 59 + (qtyAvailable == null ? 43 : qtyAvailable.hashCode());
		result = result * 59 + (addressRequirement == null ? 43 : addressRequirement.hashCode());
		return result;
	}

	/**
	 * A null or non-numeric price logs a warning and caches 0.0; for example "4.50" gives 4.5 and
	 * "abc" gives 0.0.
	 */
	public double getPrice() {
		if (localPrice == null) {
			try {
				localPrice = Double.parseDouble(price);
			}
			catch(NumberFormatException | NullPointerException e) {
				log.warn("getPrice: bad value: {}", price);
				localPrice = 0d;
			}
		}
		return localPrice;
	}

	/**
	 * Returns null without a photo; with a Cloudinary public id it returns a 100x100 "lfill"
	 * auto-quality URL, otherwise the original photoUrl.
	 */
	public String getCLCroppedURL() {
		if (photoUrl == null) {
			return null;
		}
		String cloudinaryId = CloudinaryMediaService.getInstance().getPublicIdFromUrl(photoUrl, false);
		if (cloudinaryId != null) {
			return MediaManager.get().url().transformation(new Transformation()
					.width(100).height(100).crop("lfill").quality("auto")).generate(cloudinaryId);
		} else {
			return photoUrl;
		}
	}

}
