package com.esri.adf.web.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Base64;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import com.esri.adf.web.data.WebContext;

/**
 * Serves bytes kept in the user's session: bytes stored under an id in the HTTP session, MIME
 * data of the session's web contexts (<code>mimeId</code>), and tiles fetched from the tile URL
 * stored by {@link WebUtil#getTileURL} (<code>tileId</code> and <code>path</code>).
 */
public class ADFDownloadServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /** The path the servlet is mapped to in the web application. */
    public static final String PATH = "/adf/download";

    public static final String MIME_ID = "mimeId";

    public static final String TILE_ID = "tileId";

    /** @return a new id to store bytes under */
    public static String generateId() {
        return UUID.randomUUID().toString();
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        HttpSession session = request.getSession(false);
        byte[] data = null;
        if (session != null) {
            String id = request.getParameter("id");
            String mimeId = request.getParameter(MIME_ID);
            String tileId = request.getParameter(TILE_ID);
            if (id != null && session.getAttribute(id) instanceof byte[])
                data = (byte[]) session.getAttribute(id);
            for (Enumeration names = session.getAttributeNames(); data == null && names.hasMoreElements();) {
                Object value = session.getAttribute((String) names.nextElement());
                if (!(value instanceof WebContext) || ((WebContext) value).getWebSession() == null)
                    continue;
                if (mimeId != null)
                    data = ((WebContext) value).getWebSession().getMimeData(mimeId);
                else if (tileId != null)
                    data = fetchTile((List) ((WebContext) value).getWebSession().getAttribute(TILE_ID + tileId),
                            request.getParameter("path"));
            }
        }
        if (data == null) {
            response.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        String format = request.getParameter("format");
        response.setContentType(format == null ? "application/octet-stream" : "image/" + format.replaceAll("[0-9]", "").toLowerCase());
        response.setContentLength(data.length);
        response.getOutputStream().write(data);
    }

    // fetches the tile at the base URL followed by the path, as the stored user if there is one
    private static byte[] fetchTile(List parts, String path) throws IOException {
        if (parts == null || path == null || path.contains(".."))
            return null;
        URLConnection conn = new URL(parts.get(0) + path).openConnection();
        if (parts.size() > 2 && parts.get(1) != null) {
            try {
                String user = parts.get(1) + ":" + new Cryptographer().decrypt((String) parts.get(2));
                conn.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes("UTF-8")));
            } catch (Exception e) {
                throw new IOException("Cannot decrypt the tile password", e);
            }
        }
        try (InputStream in = conn.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
