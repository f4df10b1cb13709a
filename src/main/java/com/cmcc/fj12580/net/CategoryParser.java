/*
 * Maps a JSON response to Category beans by handing the string to JsonCustomAnalysis.getClassify
 * and returning its list.
 */
package com.cmcc.fj12580.net;

import com.cmcc.fj12580.beans.Category;
import com.cmcc.fj12580.statistics.JsonCustomAnalysis;

import java.util.List;

class CategoryParser implements ResultParser<Category> {

	@Override
	public List<Category> parse(String json) {
		List<Category> beanList = JsonCustomAnalysis.getClassify(json);
		return beanList;
	}

}
