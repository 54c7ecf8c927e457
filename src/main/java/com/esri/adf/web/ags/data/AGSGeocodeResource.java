package com.esri.adf.web.ags.data;

import com.esri.adf.web.ags.ADFAGSException;
import com.esri.adf.web.data.GISResource;
import com.esri.adf.web.data.WebContext;
import com.esri.adf.web.data.geometry.WebSpatialReference;
import com.esri.adf.web.util.Cryptographer;
import com.esri.arcgisws.GeocodeServerBindingStub;
import com.esri.arcgisws.GeocodeServerPort;

import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The AGSGeocodeResource class represents a geocode server data source reached through its web service endpoint URL.
 * <p>
 * Unless specifically indicated otherwise, these properties will need to be explicitly set on the object (via setters or form properties) before
 * being accessed:
 * </p>
 * <ul>
 * <li>{@link #getAlias() alias}</li>
 * </ul>
 */
public class AGSGeocodeResource extends GISResource
{
	static Class ownerClass;
	private static final Logger logger =
			Logger.getLogger(fromXorChars(toXorChars("")));
	protected String endPointURL = null, mapName = null;

	/**
	 * Generated alias optionally used if user leaves it blank.
	 */
	protected String generatedAlias = null;

	/**
	 * The stub used to talk to the geocode server.
	 */
	protected GeocodeServerBindingStub geocodeServer = null;
	protected AGSUser user = null;

	/**
	 * Creates an empty instance of AGSGeocodeResource. Properties will need to be set before the object can be initialized.
	 */
	public AGSGeocodeResource() {
		super();
	}

	/**
	 * Creates an instance of AGSGeocodeResource to connect to a Geocode Server.
	 *
	 * @param endPointURL URL of the Geocode Server endpoint.
	 */
	public AGSGeocodeResource(final String endPointURL) {
		super();
		this.endPointURL = endPointURL;
	}

	protected void createGeocodeServer() {
		try {
			geocodeServer = new GeocodeServerBindingStub(new URL(endPointURL), null);
			if (user != null) {
				String userName = user.getUserName(), password = user.getPassword();
				if (userName != null && password != null) {
					geocodeServer.setUsername(userName);
					if (user.isPasswordEncrypted()) {
						try {
							password = new Cryptographer().decrypt(password);
						} catch (Exception cryptoEx) {
							throw new ADFAGSException(messages[3], cryptoEx);
						}
					}
					geocodeServer.setPassword(password);
				}
			}
		} catch (Exception se) {
			throw new ADFAGSException(messages[4] + endPointURL, se);
		}
	}

	/**
	 * Initializes the geocode resource and reads its default spatial reference from the server, if possible.
	 *
	 * @param webCtx The current web context.
	 */
	@Override
	public void init(final WebContext webCtx) {
		try {
			generatedAlias = endPointURL;
			createGeocodeServer();
			try {
				com.esri.arcgisws.PropertySet propArr = geocodeServer.getLocatorProperties();
				com.esri.arcgisws.Field[] flds = geocodeServer.getResultFields(propArr).getFieldArray();
				String spatialRef = flds[0].getGeometryDef().getSpatialReference().getWKT();
				defaultSpatialReference = WebSpatialReference.getWebSpatialReference(spatialRef);
				if (logger.isLoggable(Level.FINE))
					logger.fine(messages[0] + defaultSpatialReference);
			} catch (Throwable throwable) {
				logger.log(Level.SEVERE, messages[2] + endPointURL);
			}
		} catch (Exception se) {
			throw new ADFAGSException(messages[1] + endPointURL, se);
		}
		super.init(webCtx);
	}

	/**
	 * Gets the alias.
	 *
	 * @return The alias for the resource.
	 * @see GISResource#getAlias
	 */
	public String getAlias() {
		return (null != alias) ? alias : generatedAlias;
	}

	/**
	 * Gets the proxy used to call the geocode server.
	 *
	 * @return The geocode server proxy.
	 */
	public GeocodeServerPort getGeocodeServer() {
		return geocodeServer;
	}

	/**
	 * Gets the URL of the geocode server endpoint.
	 *
	 * @return URL of the geocode server endpoint.
	 */
	public String getEndPointURL() {
		return endPointURL;
	}

	/**
	 * Sets the URL of the geocode server endpoint.
	 *
	 * @param endPointURL URL of the geocode server endpoint.
	 */
	public void setEndPointURL(final String endPointURL) {
		this.endPointURL = endPointURL;
	}

	/**
	 * Sets the AGSUser instance for user credentials.
	 *
	 * @param user an AGSUser instance
	 */
	public void setUser(final AGSUser user) {
		this.user = user;
	}

	/**
	 * Gets the AGSUser instance containing user credentials.
	 *
	 * @return the AGSUser instance containing user credentials
	 */
	public AGSUser getUser() {
		return user;
	}

	@SuppressWarnings("unchecked")
	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * First decoding step: a single character gets masked, longer text is returned unchanged.
	 */
	private static char[] toXorChars(String text) {
		char[] chars = text.toCharArray();
		int length;
		do {
			length = chars.length;
			if (length != 1) {
				return chars;
			}
		} while (length == 0);
		chars[0] ^= 0x77;
		return chars;
	}

	/**
	 * Second decoding step: every character is XORed with a repeating five-value key.
	 */
	private static String fromXorChars(char[] chars) {
		int i = 0;
		while (i < chars.length) {
			int key;
			switch (i % 5) {
				case 0:
					key = 95;
					break;
				case 1:
					key = 70;
					break;
				case 2:
					key = 28;
					break;
				case 3:
					key = 58;
					break;
				default:
					key = 119;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars).intern();
	}

	private static String[] messages = {
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
			fromXorChars(toXorChars("")),
	};
}
