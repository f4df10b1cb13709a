package com.cmcc.fj12580.busticket.beanresult;

import com.cmcc.fj12580.busticket.bean.LineCar;
import java.util.ArrayList;

/**
 * 班次查询结果
 */
public class QueryCarResult {

	/**
	 * parseQueryCar fills this field by the name "lineCar", so renaming it breaks that call.
	 */
	private ArrayList<LineCar> lineCar;

	public ArrayList<LineCar> getLineCar() {
		return lineCar;
	}

	public void setLineCar(ArrayList<LineCar> lineCar) {
		this.lineCar = lineCar;
	}

}
