package com.cmcc.fj12580.beans;

/**
 * One comment on a product.
 */
public class CommentBean {

	/**
	 * commentMobile and submitTime are plain strings. Nothing here formats or checks them.
	 */
	private String commentMobile;
	private String submitTime;
	private String content;

	public String getCommentMobile() {
		return commentMobile;
	}

	public void setCommentMobile(String commentMobile) {
		this.commentMobile = commentMobile;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
