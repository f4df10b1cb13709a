/*
 * Groups a comment's id, product id, user id, user name and an int product flag.
 */
package com.cmcc.fj12580.beans;

public class CommentListBean {

	private String commentId;
	private String productId;
	private String userId;
	private String userName;
	private int productFlag;

}
