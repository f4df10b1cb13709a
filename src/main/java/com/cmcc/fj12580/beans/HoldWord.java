package com.cmcc.fj12580.beans;

/**
 * A hot search word.
 */
public class HoldWord {

	private String keyWord;
	/**
	 * keyId is a string. The hot-word list shows keyWord.
	 */
	private String keyId;

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

}
