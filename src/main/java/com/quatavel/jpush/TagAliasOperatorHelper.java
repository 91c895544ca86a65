/*
 * Maps each request's action code to one JPushInterface call, passing the context and sequence
 * through unchanged. getInstance returns a single instance created when the class loads. Add-tags
 * reads only tags and set-alias reads only alias; the delete and clean actions read neither field,
 * and isAliasAction is never read here. A code outside 1 to 4 matches no case and does nothing.
 */
package com.quatavel.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * Hands the module's tag and alias requests to JPush, each with its sequence number.
 */
public class TagAliasOperatorHelper
{
	public static final int ACTION_ADD_TAGS = 1;
	public static final int ACTION_SET_ALIAS = 2;
	public static final int ACTION_DELETE_ALIAS = 3;
	public static final int ACTION_CLEAN_TAGS = 4;

	private static final TagAliasOperatorHelper instance = new TagAliasOperatorHelper();

	public static TagAliasOperatorHelper getInstance()
	{
		return instance;
	}

	public static class TagAliasBean
	{
		public int action;
		public Set<String> tags;
		public String alias;
		public boolean isAliasAction;
	}

	public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean)
	{
		switch (tagAliasBean.action) {
			case ACTION_ADD_TAGS:
				JPushInterface.addTags(context, sequence, tagAliasBean.tags);
				break;
			case ACTION_SET_ALIAS:
				JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
				break;
			case ACTION_DELETE_ALIAS:
				JPushInterface.deleteAlias(context, sequence);
				break;
			case ACTION_CLEAN_TAGS:
				JPushInterface.cleanTags(context, sequence);
				break;
		}
	}
}
