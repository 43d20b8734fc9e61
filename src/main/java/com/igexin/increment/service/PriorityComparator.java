/*
 * Orders MessageInfo objects by title through String.compareTo; the same title reference compares
 * as equal without calling compareTo.
 */
package com.igexin.increment.service;

import com.igexin.increment.model.MessageInfo;

import java.util.Comparator;

/**
 * 消息队列优先级比较
 */
final class PriorityComparator implements Comparator
{
	public final int compare(Object obj, Object obj1)
	{
		MessageInfo mobj = (MessageInfo)obj;
		MessageInfo mobj1 = (MessageInfo)obj1;
		if(mobj.getTitle() != mobj1.getTitle())
		{
			return mobj.getTitle().compareTo(mobj1.getTitle());
		} else
		{
			return 0;
		}
	}
}
