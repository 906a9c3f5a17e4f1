/*
 * Fetches product, banner, category and keyword data from a JSON web API with blocking Apache
 * HttpClient GET requests, and turns the replies into BoutiqueBean and ClassBean lists; one extra
 * method looks up a barcode and returns a title string. Each list-returning method builds its own
 * client with 15-second timeouts, appends an act=... query to the shared NEW_URL base, reads the
 * body only on HTTP 200, and walks a fixed JSON path. Exceptions never reach the caller: they are
 * printed, and the method returns the list built so far, or null for the barcode lookup. No state
 * is shared between calls except the static URL strings, so the methods can be called in any
 * order.
 */
package com.fendedex.gamehouse;

import android.net.Uri;
import android.util.Log;

import com.PeldeZa.PeldeZa.R;
import com.fendedex.gamehouse.bean.BoutiqueBean;
import com.fendedex.gamehouse.bean.ClassBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据装配类
 *
 */
public class DataAssembly {


	public static final String PACK_DATA = "7128";

	public static String URL = "http://www.shop.example/search/";
	/**
	 * Base address ending in "?", so each method appends its query directly, starting with act=.
	 * It is a mutable static, so reassigning it changes the target of every later request from
	 * every method here.
	 */
	public static String NEW_URL = "http://203.0.113.10/api.php?";


	/**精品数据*/
	public static List<BoutiqueBean> getBoutiqueData(int type, int page) {
		// Created before the request so that every exit path returns a non-null list, which is
		// empty when the request or parsing fails early.
		List<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		// Both timeouts are in milliseconds: 15000 gives 15 seconds to connect and 15 seconds of
		// read inactivity. HttpConnectionParams inherits these key constants from
		// CoreConnectionPNames, so these lines set the same parameters as the other methods.
		httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		// For example, type 1 and page 3 give NEW_URL + "act=hot&type=1&p=3".
		HttpGet httpGet = new HttpGet(NEW_URL+"act=hot&type="+type+"&p="+page);
		try {
			// Blocks the calling thread until the response arrives or a timeout fires, so callers
			// must run this off Android's main thread.
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("PACKGAME", "礼包下行数据code--"+response.getStatusLine().getStatusCode());
			// Any status other than 200 skips reading the body and returns the empty list.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.d("PACKGAME", "礼包下行数据--"+ result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// Expects {"products":{"items":[...]}}. If either key is missing,
					// getJSONObject or getJSONArray throws JSONException, and the caller gets an
					// empty list.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					// Beans are added one at a time, so an exception on item i, for example an
					// element that is not an object, leaves items 0 to i-1 in the returned list.
					for(int i=0;i<respon.length();i++){
						BoutiqueBean boutiqueBean = new BoutiqueBean();
						// optString does not throw on a missing key, so a partly filled item still
						// becomes a bean with default text in the absent fields.
						boutiqueBean.setGoodid(respon.getJSONObject(i).optString("product_id"));
						boutiqueBean.setGoodsTitle(respon.getJSONObject(i).optString("itemTitle"));
						boutiqueBean.setGoodsUrlString(respon.getJSONObject(i).optString("itemUrl"));
						boutiqueBean.setGoodsImgUrlString(respon.getJSONObject(i).optString("itemImgUrl"));
						boutiqueBean.setGoodsOrigPriceString(respon.getJSONObject(i).optString("originalPrice"));
						boutiqueBean.setGoodsCenterPriceString(respon.getJSONObject(i).optString("price"));
						boutiqueBean.setGoodsCommentsNumString(respon.getJSONObject(i).optString("commentcount"));
						boutiqueBean.setGoodsSourceString(respon.getJSONObject(i).optString("source"));
						boutiqueBean.setGoodsClickUrlString(respon.getJSONObject(i).optString("clickurl"));
						boutiqueBean.setGoodsPostageString(respon.getJSONObject(i).optString("postage"));
						boutiqueBean.setGoodsCashString(respon.getJSONObject(i).optString("cash"));
						boutiqueBean.setGoodsLastSaleString(respon.getJSONObject(i).optString("lastSales"));
						boutiqueBean.setGoodsPriceIncrementString(respon.getJSONObject(i).optString("priceIncrement"));
						boutiqueBean.setGoodsFenzhiString(respon.getJSONObject(i).optString("fenzhi"));
						boutiqueBean.setGoodsFenZhiDisplayString(respon.getJSONObject(i).optString("fenzhidisplay"));
						boutiqueBean.setGoodsUpdateTimeString(respon.getJSONObject(i).optString("updatetime"));
						boutiqueBean.setGoodsTagString(respon.getJSONObject(i).optString("tag"));
						// optInt returns 0 when asoruce is absent or not numeric; getGoodTag maps
						// 0 to its default drawable.
						boutiqueBean.setAsoruce(respon.getJSONObject(i).optInt("asoruce"));


						boutiqueBeans.add(boutiqueBean);

					}


				} catch (JSONException e) {
					// Parse errors are only printed; the method still returns whatever the loop
					// had added.
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Callers cannot tell a network failure from a genuinely empty result, because both
		// produce an empty list.
		return boutiqueBeans;
	}
	/**返回比价数据*/
	public static List<BoutiqueBean> getGoodsPricData(String goodid,String num) {
		List<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
		// Builds the query "act=c_price&product_id=<goodid>"; goodid "123" gives NEW_URL +
		// "act=c_price&product_id=123". goodid is inserted as given, without encoding.
		StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("act=c_price");
		stringBuffer.append("&product_id="+goodid);
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		// Concatenation calls StringBuffer.toString(), so the URL is the base followed by the
		// built query.
		HttpGet httpGet = new HttpGet(NEW_URL+stringBuffer);
		// Logs the full request URL, while the other methods log only the response.
		Log.d("PACKGAME", "比价上行数据--"+NEW_URL+stringBuffer);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				final String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.d("PACKGAME", "比价下行数据--"+result);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
					// The reply has the same products.items layout as getBoutiqueData, so each
					// item is mapped to a bean field by field in the same way.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					for(int i=0;i<respon.length();i++){
						BoutiqueBean boutiqueBean = new BoutiqueBean();
						boutiqueBean.setGoodid(respon.getJSONObject(i).optString("product_id"));
						boutiqueBean.setGoodsTitle(respon.getJSONObject(i).optString("itemTitle"));
						boutiqueBean.setGoodsUrlString(respon.getJSONObject(i).optString("itemUrl"));
						boutiqueBean.setGoodsImgUrlString(respon.getJSONObject(i).optString("itemImgUrl"));
						boutiqueBean.setGoodsOrigPriceString(respon.getJSONObject(i).optString("originalPrice"));
						boutiqueBean.setGoodsCenterPriceString(respon.getJSONObject(i).optString("price"));
						boutiqueBean.setGoodsCommentsNumString(respon.getJSONObject(i).optString("commentcount"));
						boutiqueBean.setGoodsSourceString(respon.getJSONObject(i).optString("source"));
						boutiqueBean.setGoodsClickUrlString(respon.getJSONObject(i).optString("clickurl"));
						boutiqueBean.setGoodsPostageString(respon.getJSONObject(i).optString("postage"));
						boutiqueBean.setGoodsCashString(respon.getJSONObject(i).optString("cash"));
						boutiqueBean.setGoodsLastSaleString(respon.getJSONObject(i).optString("lastSales"));
						boutiqueBean.setGoodsPriceIncrementString(respon.getJSONObject(i).optString("priceIncrement"));
						boutiqueBean.setGoodsFenzhiString(respon.getJSONObject(i).optString("fenzhi"));
						boutiqueBean.setGoodsFenZhiDisplayString(respon.getJSONObject(i).optString("fenzhidisplay"));
						boutiqueBean.setGoodsUpdateTimeString(respon.getJSONObject(i).optString("updatetime"));
						boutiqueBean.setGoodsTagString(respon.getJSONObject(i).optString("tag"));
						boutiqueBean.setAsoruce(respon.getJSONObject(i).optInt("asoruce"));
						boutiqueBeans.add(boutiqueBean);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return boutiqueBeans;
	}

	/**轮播*/
	public static ArrayList<ArrayList<BoutiqueBean>> getBannerData(int type) {
		// The outer list holds one inner list per banner group and keeps the order the server
		// sent.
		ArrayList<ArrayList<BoutiqueBean>> bannerBeans = new ArrayList<ArrayList<BoutiqueBean>>();
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		// For example, type 2 gives NEW_URL + "act=activity&type=2".
		HttpGet httpGet = new HttpGet(NEW_URL+"act=activity&type="+type);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				final String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.d("PACKGAME", "轮播上行数据--"+result);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
					// Each element of items must itself be a JSON array; getJSONArray(i) throws on
					// anything else, which ends parsing with only the earlier groups kept.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					for(int i=0;i<respon.length();i++){
						// For example, items [[a,b],[c]] produces two inner lists, of sizes 2 and
						// 1.
						JSONArray jsonArray = respon.getJSONArray(i);
						ArrayList<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
						for(int j=0;j<jsonArray.length();j++){
							BoutiqueBean boutiqueBean = new BoutiqueBean();
							boutiqueBean.setGoodsTitle(jsonArray.getJSONObject(j).optString("itemTitle"));
							// Banner entries carry their id under itemId rather than the
							// product_id key used by the product lists. Only four fields are
							// filled; the rest of the bean keeps its defaults.
							boutiqueBean.setGoodid(jsonArray.getJSONObject(j).optString("itemId"));
							boutiqueBean.setGoodsImgUrlString(jsonArray.getJSONObject(j).optString("itemImgUrl"));
							boutiqueBean.setGoodsClickUrlString(jsonArray.getJSONObject(j).optString("clickurl"));
							boutiqueBeans.add(boutiqueBean);
						}
						// An empty inner JSON array still adds an empty inner list, so the group
						// count always matches items.length() for the groups parsed.
						bannerBeans.add(boutiqueBeans);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bannerBeans;
	}

	/**分类*/
	public static List<ClassBean> getClassData() {
		// Returns two levels: one ClassBean per second-level entry, each holding its third-level
		// children as ClassTwoBean objects.
		List<ClassBean> classBeans = new ArrayList<ClassBean>();
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		// Takes no parameters; the whole category tree comes back in one request.
		HttpGet httpGet = new HttpGet(NEW_URL+"act=category");
		try {
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("PACKGAME", "礼包下行数据code--"+response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.d("PACKGAME", "礼包下行数据--"+ result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// Expects {"list":{"second":[{"name":...,"third":[...]}]}}.
					JSONArray respon  = jsonObject.getJSONObject("list").getJSONArray("second");
					for(int i=0;i<respon.length();i++){
						ClassBean classBean = new ClassBean();
						List<ClassBean.ClassTwoBean> classTwoBeans = new ArrayList<ClassBean.ClassTwoBean>();
						classBean.setNameString(respon.getJSONObject(i).optString("name"));
						// getJSONArray throws when a group has no third array. Parsing then stops
						// at that group, so it and all later groups are missing from the result.
						JSONArray jsonArray = respon.getJSONObject(i).getJSONArray("third");
						for (int j = 0;j<jsonArray.length();j++){
							ClassBean.ClassTwoBean classTwoBean = new ClassBean.ClassTwoBean();
							// cat_id is kept as a string and is the kind of value
							// getClassRsuletData sends as its cat_id parameter.
							classTwoBean.setCatIdString(jsonArray.getJSONObject(j).optString("cat_id"));
							classTwoBean.setImgurlString(jsonArray.getJSONObject(j).optString("imgurl"));
							classTwoBean.setNameString(jsonArray.getJSONObject(j).optString("name"));
							classTwoBeans.add(classTwoBean);
						}
						// The child list is attached only after it is complete, and the group is
						// added after that, so a group interrupted by an exception is never added
						// half-filled.
						classBean.setClassTwoBeans(classTwoBeans);
						classBeans.add(classBean);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return classBeans;
	}
	/**返回海外购数据*/
	public static List<BoutiqueBean> getGoodsWorldGridBeans(int num,int type) {
		List<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		// Page number comes before type here: num 2 and type 1 give NEW_URL +
		// "act=sea_shop&p=2&type=1".
		HttpGet httpGet = new HttpGet(NEW_URL+"act=sea_shop&p="+num+"&type="+type);
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				final String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.d("PACKGAME", "海外购下行数据--"+result);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
					// Same products.items layout and bean mapping as the other product lists, so
					// the same partial-list behaviour on errors applies.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					for(int i=0;i<respon.length();i++){
						BoutiqueBean boutiqueBean = new BoutiqueBean();
						boutiqueBean.setGoodid(respon.getJSONObject(i).optString("product_id"));
						boutiqueBean.setGoodsTitle(respon.getJSONObject(i).optString("itemTitle"));
						boutiqueBean.setGoodsUrlString(respon.getJSONObject(i).optString("itemUrl"));
						boutiqueBean.setGoodsImgUrlString(respon.getJSONObject(i).optString("itemImgUrl"));
						boutiqueBean.setGoodsOrigPriceString(respon.getJSONObject(i).optString("originalPrice"));
						boutiqueBean.setGoodsCenterPriceString(respon.getJSONObject(i).optString("price"));
						boutiqueBean.setGoodsCommentsNumString(respon.getJSONObject(i).optString("commentcount"));
						boutiqueBean.setGoodsSourceString(respon.getJSONObject(i).optString("source"));
						boutiqueBean.setGoodsClickUrlString(respon.getJSONObject(i).optString("clickurl"));
						boutiqueBean.setGoodsPostageString(respon.getJSONObject(i).optString("postage"));
						boutiqueBean.setGoodsCashString(respon.getJSONObject(i).optString("cash"));
						boutiqueBean.setGoodsLastSaleString(respon.getJSONObject(i).optString("lastSales"));
						boutiqueBean.setGoodsPriceIncrementString(respon.getJSONObject(i).optString("priceIncrement"));
						boutiqueBean.setGoodsFenzhiString(respon.getJSONObject(i).optString("fenzhi"));
						boutiqueBean.setGoodsFenZhiDisplayString(respon.getJSONObject(i).optString("fenzhidisplay"));
						boutiqueBean.setGoodsUpdateTimeString(respon.getJSONObject(i).optString("updatetime"));
						boutiqueBean.setGoodsTagString(respon.getJSONObject(i).optString("tag"));
						boutiqueBean.setAsoruce(respon.getJSONObject(i).optInt("asoruce"));
						boutiqueBeans.add(boutiqueBean);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return boutiqueBeans;
	}
	/**搜索关键字*/
	public static List<ClassBean> getOtherSearch() {
		List<ClassBean> classBeans = new ArrayList<ClassBean>();
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);
		// The action value is sent exactly as written; the server decides the keyword list, and
		// nothing from the caller is added.
		HttpGet httpGet = new HttpGet(NEW_URL+"act=keywork");
		try {
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				final String result = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				Log.d("PACKGAME", "礼包下行数据--"+result);
				JSONObject jsonObject = null;
				try {
					jsonObject = new JSONObject(result);
					// Expects {"suggest":{"list":[{"name":...}]}}, and reads only the name of each
					// entry.
					JSONArray respon  = jsonObject.getJSONObject("suggest").getJSONArray("list");
					for(int i=0;i<respon.length();i++){
						// ClassBean is reused as a plain holder for the keyword text; its child
						// list is never set here.
						ClassBean classBean = new ClassBean();
						classBean.setNameString(respon.getJSONObject(i).optString("name"));
						classBeans.add(classBean);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return classBeans;
	}

	/**搜索*/
	public static List<BoutiqueBean> getSearchRsuletData(String key,int num) {
		List<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		StringBuffer stringBuffer = new StringBuffer();
		// 关键字需编码,否则空格等字符会使URL非法
		stringBuffer.append("&q="+Uri.encode(key));
		// Together with the encoded keyword, this builds the suffix "&q=...&p=<num>" that follows
		// the fixed action and sort.
		stringBuffer.append("&p="+num);
		// Results are always requested as sort=price_desc. For example, key "red shoe" and num 2
		// give NEW_URL + "act=search&sort=price_desc&q=red%20shoe&p=2".
		HttpGet httpGet = new HttpGet(NEW_URL+"act=search&sort=price_desc"+stringBuffer);
		try {
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("PACKGAME", "搜索下行数据code--"+response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.d("PACKGAME", "搜索下行数据--"+ result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// Parsed with the same products.items mapping as getBoutiqueData.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					for(int i=0;i<respon.length();i++){
						BoutiqueBean boutiqueBean = new BoutiqueBean();
						boutiqueBean.setGoodid(respon.getJSONObject(i).optString("product_id"));
						boutiqueBean.setGoodsTitle(respon.getJSONObject(i).optString("itemTitle"));
						boutiqueBean.setGoodsUrlString(respon.getJSONObject(i).optString("itemUrl"));
						boutiqueBean.setGoodsImgUrlString(respon.getJSONObject(i).optString("itemImgUrl"));
						boutiqueBean.setGoodsOrigPriceString(respon.getJSONObject(i).optString("originalPrice"));
						boutiqueBean.setGoodsCenterPriceString(respon.getJSONObject(i).optString("price"));
						boutiqueBean.setGoodsCommentsNumString(respon.getJSONObject(i).optString("commentcount"));
						boutiqueBean.setGoodsSourceString(respon.getJSONObject(i).optString("source"));
						boutiqueBean.setGoodsClickUrlString(respon.getJSONObject(i).optString("clickurl"));
						boutiqueBean.setGoodsPostageString(respon.getJSONObject(i).optString("postage"));
						boutiqueBean.setGoodsCashString(respon.getJSONObject(i).optString("cash"));
						boutiqueBean.setGoodsLastSaleString(respon.getJSONObject(i).optString("lastSales"));
						boutiqueBean.setGoodsPriceIncrementString(respon.getJSONObject(i).optString("priceIncrement"));
						boutiqueBean.setGoodsFenzhiString(respon.getJSONObject(i).optString("fenzhi"));
						boutiqueBean.setGoodsFenZhiDisplayString(respon.getJSONObject(i).optString("fenzhidisplay"));
						boutiqueBean.setGoodsUpdateTimeString(respon.getJSONObject(i).optString("updatetime"));
						boutiqueBean.setGoodsTagString(respon.getJSONObject(i).optString("tag"));
						boutiqueBean.setAsoruce(respon.getJSONObject(i).optInt("asoruce"));
						boutiqueBeans.add(boutiqueBean);
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return boutiqueBeans;
	}

	/**分类搜索*/
	public static List<BoutiqueBean> getClassRsuletData(String key,int num) {
		List<BoutiqueBean> boutiqueBeans = new ArrayList<BoutiqueBean>();
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		StringBuffer stringBuffer = new StringBuffer();
		// key is inserted without encoding, unlike the keyword in getSearchRsuletData. Key "15"
		// and num 1 give NEW_URL + "act=search_category&cat_id=15&p=1".
		stringBuffer.append("&cat_id="+key);
		stringBuffer.append("&p="+num);
		// Unlike the keyword search, no sort parameter is sent, so the server chooses the order.
		HttpGet httpGet = new HttpGet(NEW_URL+"act=search_category"+stringBuffer);
		try {
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("PACKGAME", "搜索下行数据code--"+response.getStatusLine().getStatusCode());
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.d("PACKGAME", "搜索下行数据--"+ result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// Parsed with the same products.items mapping as getBoutiqueData.
					JSONArray respon  = jsonObject.getJSONObject("products").getJSONArray("items");
					for(int i=0;i<respon.length();i++){
						BoutiqueBean boutiqueBean = new BoutiqueBean();
						boutiqueBean.setGoodid(respon.getJSONObject(i).optString("product_id"));
						boutiqueBean.setGoodsTitle(respon.getJSONObject(i).optString("itemTitle"));
						boutiqueBean.setGoodsUrlString(respon.getJSONObject(i).optString("itemUrl"));
						boutiqueBean.setGoodsImgUrlString(respon.getJSONObject(i).optString("itemImgUrl"));
						boutiqueBean.setGoodsOrigPriceString(respon.getJSONObject(i).optString("originalPrice"));
						boutiqueBean.setGoodsCenterPriceString(respon.getJSONObject(i).optString("price"));
						boutiqueBean.setGoodsCommentsNumString(respon.getJSONObject(i).optString("commentcount"));
						boutiqueBean.setGoodsSourceString(respon.getJSONObject(i).optString("source"));
						boutiqueBean.setGoodsClickUrlString(respon.getJSONObject(i).optString("clickurl"));
						boutiqueBean.setGoodsPostageString(respon.getJSONObject(i).optString("postage"));
						boutiqueBean.setGoodsCashString(respon.getJSONObject(i).optString("cash"));
						boutiqueBean.setGoodsLastSaleString(respon.getJSONObject(i).optString("lastSales"));
						boutiqueBean.setGoodsPriceIncrementString(respon.getJSONObject(i).optString("priceIncrement"));
						boutiqueBean.setGoodsFenzhiString(respon.getJSONObject(i).optString("fenzhi"));
						boutiqueBean.setGoodsFenZhiDisplayString(respon.getJSONObject(i).optString("fenzhidisplay"));
						boutiqueBean.setGoodsUpdateTimeString(respon.getJSONObject(i).optString("updatetime"));
						boutiqueBean.setGoodsTagString(respon.getJSONObject(i).optString("tag"));
						boutiqueBean.setAsoruce(respon.getJSONObject(i).optInt("asoruce"));
						boutiqueBeans.add(boutiqueBean);
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return boutiqueBeans;
	}

	/**根据来源类型返回商城logo*/
	public static int getGoodTag(int type) {
		// The initial value is the same drawable as case 2, so 0, negative numbers and anything
		// above 10 all fall back to it.
		int id = R.drawable.taobao;
		// Maps source codes 1 to 10 to drawable resource ids. Each case sets id and breaks, so
		// exactly one assignment applies per call.
		switch (type){
			case 1:
				id = R.drawable.tianmao;
				break;
			case 2:
				id = R.drawable.taobao;
				break;
			case 3:
				id = R.drawable.jingdong;
				break;
			case 4:
				id = R.drawable.yihao;
				break;
			case 5:
				id = R.drawable.jumei;
				break;
			case 6:
				id = R.drawable.lefeng;
				break;
			case 7:
				id = R.drawable.guomei;
				break;
			case 8:
				id = R.drawable.suning;
				break;
			case 9:
				id = R.drawable.dangdang;
				break;
			case 10:
				id = R.drawable.weipin;
				break;

			// Leaves the preset default in place; for example, type 11 returns the same id as type
			// 2.
			default:
				break;
		}
		return id;
	}

	/**商品条形码 返回商品标题*/
	public static String getgoodname(String barcode) {
		DefaultHttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 15000);
		httpClient.getParams().setParameter(HttpConnectionParams.SO_TIMEOUT, 15000);
		// Uses a different host from NEW_URL, and the barcode is appended without encoding.
		HttpGet httpGet = new HttpGet("http://api.juheapi.com/jhbar/bar?appkey=YOUR_APP_KEY&pkg=com.PeldeZa.PeldeZa&cityid=1&barcode="+barcode);
		// Stays null unless every step succeeds, so null is the only failure signal the caller
		// gets.
		String nameString = null;
		try {
			HttpResponse response = httpClient.execute(httpGet);
			Log.d("PACKGAME", "礼包下行数据code--"+response.getStatusLine().getStatusCode());
			// A non-200 reply leaves nameString null without reading the body.
			if (response.getStatusLine().getStatusCode() == 200) {
				String result = EntityUtils.toString(response.getEntity(), "UTF-8");
				Log.d("PACKGAME", "礼包下行数据--"+ result);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(result);
					// optInt gives 0 when error_code is absent, so a reply without that key is
					// treated as success.
					int errorCode = jsonObject.optInt("error_code");
					// Any non-zero code returns null without looking at the result object.
					if (errorCode == 0){
						// Requires result.summary; if either object is missing, getJSONObject
						// throws and the method returns null. A missing name inside summary yields
						// optString's default instead of null.
						nameString  = jsonObject.getJSONObject("result").getJSONObject("summary").optString("name");
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Returns the title only after a 200 status, zero error code and a complete result.summary
		// path; in every other case it returns null.
		return nameString;
	}
}
