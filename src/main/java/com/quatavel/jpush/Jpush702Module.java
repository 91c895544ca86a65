/*
 * Bridges the JPush push SDK to Titanium script. onAppCreate stores the application and
 * initializes JPush, and every later call uses that stored application's base context. Each tag
 * and alias method builds a TagAliasBean, bumps the shared static sequence counter and hands the
 * bean to the TagAliasOperatorHelper singleton. The constructor registers a TestReceiver for the
 * "SampleUser.Test" broadcast, and fin lets script raise an aliasFin event carrying a status.
 */
package com.quatavel.jpush;

import android.app.Activity;
import android.content.IntentFilter;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.LinkedHashSet;
import java.util.Set;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollModule;
import org.appcelerator.kroll.annotations.Kroll;
import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.common.TiConfig;
import org.appcelerator.titanium.TiApplication;

@Kroll.module(name="Jpush702", id="com.quatavel.jpush")
public class Jpush702Module extends KrollModule
{
	// Standard Debugging variables
	private static final String LCAT = "Jpush702Module";
	private static final boolean DBG = TiConfig.LOGD;
	
	private static Jpush702Module mInstance;
	
	
	private static TestReceiver receiver; 
	private static TiApplication instance; 
    /**
     * One counter serves all calls and module instances, and each request increments it before
     * use, so the first request goes out with 2.
     */
    public static int sequence = 1; 
	
	public Jpush702Module()
	{
		super();
		receiver = new TestReceiver();
		
		IntentFilter filter = new IntentFilter();

		filter.addAction("SampleUser.Test");
		
        // This needs the application stored by onAppCreate, so the module must be constructed only
        // after that hook has run.
        instance.registerReceiver(receiver, filter);
	}
	
	@Kroll.onAppCreate
	public static void onAppCreate(TiApplication app)
	{
		Log.d(LCAT, "inside onAppCreate");
		
		// put module init code that needs to run when the application is created
		instance = app;
		// JPush is initialized here, before any module instance exists, and later methods read the
		// context through the same static field.
		JPushInterface.init(instance.getBaseContext());
	}

	@Override  
    public void onDestroy(Activity activity) { 
 
    }

	@Kroll.method 
	public int isValidTagAndAlias(String s) { 

		// The result is returned as 1 or 0 rather than as a boolean for script callers.
		return ExampleUtil.isValidTagAndAlias(s) ? 1 : 0;
	}
	 
	@Kroll.method 
	public String getRegistrationID() { 
		String rId = JPushInterface.getRegistrationID(instance.getBaseContext());
		System.out.println("RegId:" + rId);
		return rId;
	}
	
	@Kroll.method
	public String getDeviceId() {
		String deviceId = ExampleUtil.getDeviceId(instance.getBaseContext());
		System.out.println("DeviceId:" + deviceId);
		return deviceId;
	}
	
	// Splits a comma-separated list into valid tags; null if none are valid
	private Set<String> getInputTags(String str) {
		
		if (TextUtils.isEmpty(str)) {
			return null;
		}
		
		// Items are not trimmed, so "a, b" gives "a" and " b", and each is checked as it is. The
		// LinkedHashSet drops repeats and keeps input order, so "x,y,x" becomes [x, y].
		String[] sArray = str.split(",");
		Set<String> tagSet = new LinkedHashSet<String>();
		for (String tagItem : sArray) {
			if (ExampleUtil.isValidTagAndAlias(tagItem)) {
				tagSet.add(tagItem);
			} 
		}
		
		if (tagSet.isEmpty()) {
			return null;
		} else {
			return tagSet;
		}
	}
	
	@Kroll.method
	public void addTag(String tag) {
	 	TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_ADD_TAGS;
        sequence++;
        // This is null when the input is empty or no item is valid, and the bean is still passed
        // to the helper with that null set.
        tagAliasBean.tags = getInputTags(tag);
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(instance.getBaseContext(), sequence, tagAliasBean);
	}
	
	@Kroll.method
	public void cleanTag() {
	  	TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_CLEAN_TAGS;
        sequence++;
        tagAliasBean.tags = null;
        tagAliasBean.isAliasAction = false;
        TagAliasOperatorHelper.getInstance().handleAction(instance.getBaseContext(), sequence, tagAliasBean);  
	}
	
	@Kroll.method 
	public void setAlias(String alias) {
	  	TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET_ALIAS;
        sequence++;
        tagAliasBean.alias = alias;
        // The alias flag distinguishes these requests from the tag requests above, which set it to
        // false.
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(instance.getBaseContext(), sequence, tagAliasBean);  
	}
	
	@Kroll.method 
	public void deleteAlias() {
	  	TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE_ALIAS;
        sequence++;
        tagAliasBean.alias = null;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(instance.getBaseContext(), sequence, tagAliasBean);  
	}
	
	@Kroll.method
	public void fin(int status) {
		System.out.println("fin called");
		KrollDict event = new KrollDict();
		event.put("status", status);
 
		// Fires aliasFin on this module with the given status under the key "status", for
		// listeners added from script.
		fireEvent("aliasFin", event);  
	}
	
	@Kroll.method
	public String example() {
		Log.d(LCAT, "example called");
		return "hello world";
	}
	
	@Kroll.getProperty @Kroll.method
	public String getExampleProp() {
		Log.d(LCAT, "get example property");
		return "hello world";
	}
	
	@Kroll.setProperty @Kroll.method
	public void setExampleProp(String value) {
		Log.d(LCAT, "set example property: " + value);
	}
}
