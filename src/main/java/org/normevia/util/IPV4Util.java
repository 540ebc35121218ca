/*
 * Converts IPv4 addresses between dotted strings and packed ints with the first octet in the high
 * byte, resolves host names, and finds a usable local IPv4 address. toInteger with a mask yields
 * the low and high ends of a subnet, which inRange can then take as bounds. Most lookup failures
 * come back as null, an empty string or 0 rather than as exceptions.
 */
package org.normevia.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Enumeration;

public final class IPV4Util {
	
	final public static int IPV4_LOCALHOST = (127<<24) + 1;
	/**
	 * This bound and the next are negative as Java ints because the top octet is 192, which is why
	 * inRange compares unsigned halves.
	 */
	final public static int IPV4_192_168_000_000 = (192<<24) + (168<<16) + (0<<8) + 0;
	final public static int IPV4_192_168_000_255 = (192<<24) + (168<<16) + (0<<8) + 255;

	public static String[] getAllLocalHostIPV4(String sHost){
		String[] ipV4Array = null;
		try{
			// A null host throws here and the catch turns it into null; an empty host also gives
			// null.
			if(sHost.length()>0){
				// Every address the name resolves to is returned, which can include IPv6 entries.
				InetAddress[] allIPV4 = InetAddress.getAllByName(sHost);
				if(allIPV4.length>0){
					ipV4Array = new String[allIPV4.length];
					for(int i=0; i<allIPV4.length; i++){
						ipV4Array[i] = allIPV4[i].getHostAddress();
					}
				}
			}
		}catch(Throwable e){
			ipV4Array = null;
		}
		return ipV4Array;
	}
	
	public static String getHostIPV4(String sHost) {
		try {
			return InetAddress.getByName(sHost).getHostAddress();
		} catch (UnknownHostException e) {
			return null;
		}
	}
	
	/**
	 * 获得本机的IPV4地址
	 */
	public static InetAddress getLocalAddress() {
		Enumeration<NetworkInterface> ifaces = null;
		NetworkInterface iface = null;
		Enumeration<InetAddress> ips = null;
		InetAddress ip = null;
		InetAddress target = null;
		try {
			ifaces = NetworkInterface.getNetworkInterfaces();
			while (ifaces.hasMoreElements()) {
				iface = ifaces.nextElement();
				if (iface.isUp()) {
					// Reset per interface, so a candidate from an earlier interface is never
					// returned for a later one.
					target = null;
					ips = iface.getInetAddresses();
					while (ips.hasMoreElements()) {
						ip = ips.nextElement();
						if (ip.isLoopbackAddress() || ip.isLinkLocalAddress()) {
							// 127.0.0.1 loop back address or 169.254.y.x link local address
						} else {
							if (ip instanceof Inet4Address) {
								// Later IPv4 addresses overwrite earlier ones, so the result is
								// the last IPv4 address of the first up interface that has one.
								target = ip;
							}
						}
					}
					if (target != null) {
						return target;
					}
				}
			}
		} catch (SocketException e) {
			return null;
		}
		return null;
	}
	
	public static int getLocalHost() {
		InetAddress address = getLocalAddress();
		// Returns 0 when no suitable address was found.
		return (address == null) ? 0 : toInteger(address.getHostAddress());
	}
	public static String getLocalHostName() {
		InetAddress address = getLocalAddress();
		return (address == null) ? "" : address.getHostName();
	}
	
	/**
	 * 检查指定的IPV4地址是否在指定范围内
	 */
	public static boolean inRange(int nIPV4, int nIP1, int nIP2){
		int high0 = nIPV4 >>> 16;
		int high1 = nIP1 >>> 16;
		int high2 = nIP2 >>> 16;
		if(high0>=high1 && high0<=high2){
			int low0 = nIPV4 & 0X0000FFFF;
			int low1 = nIP1 & 0X0000FFFF;
			int low2 = nIP2 & 0X0000FFFF;
			if(low1<=low0 && low0<=low2){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	
	/**
	 * 将IP地址转成整数
	 * 
	 * @param sIPV4		IPV4 address like xxx.xxx.xxx.xxx
	 * @return			integer value
	 */
	public static int toInteger(String sIPV4) {
		if (sIPV4 == null || sIPV4.length()==0) {
			// Null or empty input is read as the loopback address.
			sIPV4 = "127.0.0.1";
		}
		String[] sIPV4Array = sIPV4.split("\\.");
		// Fewer than four parts gives 0. Extra parts are ignored, and non-numeric parts throw
		// NumberFormatException.
		if (sIPV4Array.length < 4) return 0;
		return ( Integer.parseInt(sIPV4Array[0]) << 24)
				+ (Integer.parseInt(sIPV4Array[1]) << 16)
				+ (Integer.parseInt(sIPV4Array[2]) << 8)
				+ Integer.parseInt(sIPV4Array[3]);
	}
	
	public static int[] toInteger(String sIPV4, String sMask) {
		int[] nIPV4 = new int[2];
		// The result is {network, broadcast}; an empty address gives loopback for both.
		if(sIPV4 == null || sIPV4.length()==0){
			nIPV4[0] = IPV4Util.IPV4_LOCALHOST;
			nIPV4[1] = IPV4Util.IPV4_LOCALHOST;
		}else{
			String[] sIPV4Array = sIPV4.split("\\.");
			// A missing mask keeps every bit, so both ends equal the address.
			if(sMask==null || sMask.length()==0) sMask = "255.255.255.255";
			String[] sIPV4MaskArray = sMask.split("\\.");
			if(sIPV4Array.length<4 || sIPV4MaskArray.length<4){
				nIPV4[0] = 0;
				nIPV4[1] = 0;
			}else{
				int n0 = Integer.parseInt(sIPV4Array[0]);
				int n1 = Integer.parseInt(sIPV4Array[1]);
				int n2 = Integer.parseInt(sIPV4Array[2]);
				int n3 = Integer.parseInt(sIPV4Array[3]);
				int m0 = Integer.parseInt(sIPV4MaskArray[0]);
				int m1 = Integer.parseInt(sIPV4MaskArray[1]);
				int m2 = Integer.parseInt(sIPV4MaskArray[2]);
				int m3 = Integer.parseInt(sIPV4MaskArray[3]);
				nIPV4[0] = ((n0 & m0) << 24) + ((n1 & m1) << 16) + ((n2 & m2) << 8) + (n3 & m3);
				// ~m & 255 sets every host bit of each octet, so the same input gives
				// 192.168.1.255.
				nIPV4[1] = (((n0 & m0) | (~m0 & 255)) << 24) + (((n1 & m1) | (~m1 & 255)) << 16) + (((n2 & m2) | (~m2 & 255)) << 8) + ((n3 & m3) | (~m3 & 255));
			}
		}
		return nIPV4;
	}
	
	/**
	 * 将整数还原成IP地址
	 * 示例
	 * <pre>
	 * 	int nIPV4 = (192<<24) + (168<<16) + (1<<8) + 180;
	 * 	System.out.println("nIPV4 = "+nIPV4);
	 * 	System.out.println(IPV4Util.toString(nIPV4));
	 * </pre>
	 * 
	 * @param nIPV4		integer value
	 * 
	 * @return			IPV4 address like xxx.xxx.xxx.xxx
	 */
	public static String toString(int nIPV4) {
		// The unsigned shifts plus & 0xFF recover each octet even from negative ints, so
		// (192<<24)+(168<<16)+(1<<8)+180 prints as 192.168.1.180.
		return new StringBuilder(String.valueOf(nIPV4>>>24&0XFF))
		.append(".").append(nIPV4>>>16&0XFF)
		.append(".").append(nIPV4>>>8&0XFF)
		.append(".").append(nIPV4&0XFF).toString();
	}
	
	private IPV4Util() {
	}
}
