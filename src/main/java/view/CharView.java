package view;

import java.net.Socket;

/**
 * The client's view of a server session. Globals asks only whether the current view is
 * connected, which makes the options that are not editable at runtime read-only.
 */
public class CharView {
    /**
     * The current view, or null while there is none.
     */
    public static CharView view_2;

    private Socket socket;

    public CharView(Socket socket) {
	this.socket = socket;
    }

    public boolean isConnected() {
	return socket != null && socket.isConnected() && !socket.isClosed();
    }
}
