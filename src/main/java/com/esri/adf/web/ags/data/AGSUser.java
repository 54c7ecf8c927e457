package com.esri.adf.web.ags.data;

/**
 * User name and password for the ArcGIS Server services.
 */
public class AGSUser {

	protected String domain;

	protected String userName;

	protected boolean passwordEncrypted = false;
	
    private String password;

	public AGSUser() {
	}

	public AGSUser(String domain, String userName, String password, boolean passwordEncrypted) {
		this.domain = domain;
		this.userName = userName;
		this.password = password;
		this.passwordEncrypted = passwordEncrypted;		
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}
	
	public boolean isPasswordEncrypted() {
		return passwordEncrypted;
	}

	public void setPasswordEncrypted(boolean passwordEncrypted) {
		this.passwordEncrypted = passwordEncrypted;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
