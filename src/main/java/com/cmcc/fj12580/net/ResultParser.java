/*
 * Converts one JSON response string into a list of typed beans.
 */
package com.cmcc.fj12580.net;

import java.util.List;

public interface ResultParser<T> {
	List<T> parse(String json);
}
