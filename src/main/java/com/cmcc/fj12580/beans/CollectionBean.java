package com.cmcc.fj12580.beans;

/**
 * One favourite of the user.
 */
public class CollectionBean {

	/**
	 * productId is a string but categoryId an int, so an unset category reads as 0. favoritesTime
	 * is kept as a string, not parsed.
	 */
	private String productId;
	private int categoryId;
	private String productName;
	private String productPic;
	private String favoritesTime;

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public int getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(int categoryId) {
		this.categoryId = categoryId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public String getFavoritesTime() {
		return favoritesTime;
	}

	public void setFavoritesTime(String favoritesTime) {
		this.favoritesTime = favoritesTime;
	}

}
