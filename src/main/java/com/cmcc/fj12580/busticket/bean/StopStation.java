/*
 * Represents one destination station: getSite derives a tidied display name from the raw site,
 * getSites returns the raw site, and site_code holds its code.
 */
package com.cmcc.fj12580.busticket.bean;

import java.io.Serializable;

/**
 * 停靠站
 */
public class StopStation implements Serializable {

	private static final long serialVersionUID = 5279996558985996140L;
	
	private String site;
	private String sites;
	
	/**
	 * site has no default, so setSite must run first. Full-width spaces become ASCII spaces and
	 * the ends are trimmed; then the suffix is shortened or 站 is appended, so 东区车站 gives 东区站 and
	 * 东区 gives 东区站.
	 */
	public String getSite() {
		this.sites = this.site;
		this.sites = this.sites.replaceAll("　", " ");
        this.sites = this.sites.trim();
        
		if(this.sites.contains("汽车站")){
			 this.sites = this.sites.replace("汽车站", "站");
		 }else if(this.sites.contains("车站")){ 
			 this.sites = this.sites.replace("车站", "站"); 
		}else if(!this.sites.contains("站")){
			 this.sites = this.sites.trim()+"站";
		}

        return this.sites;
	}
	
	public String getSites() {
		return site;
	}
	
	public void setSite(String site) {
		this.site = site;
	}
	public String getSite_code() {
		return site_code;
	}
	public void setSite_code(String site_code) {
		this.site_code = site_code;
	}
	private String site_code;
	
}
