// Stand-in for the game's helper library: the fee table, read from an asset such as
// <feedata appId=".." appKey=".."><fee id="0" price="200" code=".."/>...</feedata>
package com.google.extra;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class f {
	private String appId = "";
	private String appKey = "";
	private final List<g> fees = new ArrayList<g>();

	public void a(Context context, String name) {
		fees.clear();
		try {
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(context.getAssets().open(name)).getDocumentElement();
			appId = root.getAttribute("appId");
			appKey = root.getAttribute("appKey");
			NodeList nodes = root.getElementsByTagName("fee");
			for (int i = 0; i < nodes.getLength(); i++) {
				Element fee = (Element) nodes.item(i);
				fees.add(new g(Integer.parseInt(fee.getAttribute("id")),
						Integer.parseInt(fee.getAttribute("price")), fee.getAttribute("code")));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String a() {
		return appId;
	}

	public String b() {
		return appKey;
	}

	public int c() {
		return fees.size();
	}

	public g b(int index) {
		return fees.get(index);
	}

	// the fee of this id; an unknown id gives an empty fee (no pay code)
	public g c(int id) {
		for (g fee : fees) {
			if (fee.c() == id) {
				return fee;
			}
		}
		return new g(id, 0, "");
	}

	// the pay code of this price, or ""
	public String a(int price) {
		for (g fee : fees) {
			if (fee.a() == price) {
				return fee.b();
			}
		}
		return "";
	}
}
