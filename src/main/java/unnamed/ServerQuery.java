package unnamed;

import java.net.DatagramPacket;
import java.security.SecureRandom;
import java.util.Date;

class ServerQuery {
	private long createdAt;
	private int token;
	private byte[] sessionBytes;
	private byte[] response;
	private String sessionId;
	final QueryServer owner;

	public ServerQuery(QueryServer query, DatagramPacket packet) {
		this.owner = query;
		this.createdAt = new Date().getTime();
		byte[] data = packet.getData();
		this.sessionBytes = new byte[4];
		this.sessionBytes[0] = data[3];
		this.sessionBytes[1] = data[4];
		this.sessionBytes[2] = data[5];
		this.sessionBytes[3] = data[6];
		this.sessionId = new String(this.sessionBytes);
		this.token = new SecureRandom().nextInt(16777216);
		this.response = String.format("\t%s%d\u0000", new Object[] { this.sessionId, Integer.valueOf(this.token) })
				.getBytes();
	}

	public Boolean isCreatedBefore(long time) {
		return Boolean.valueOf(this.createdAt < time);
	}

	public int getToken() {
		return this.token;
	}

	public byte[] getResponse() {
		return this.response;
	}

	public byte[] getSessionBytes() {
		return this.sessionBytes;
	}
}
