/*
 * Saves and loads files in the main activity's internal files directory, which is obtained from
 * DEF.GetMainActivity on every call. Raw bytes go through Write(String, byte[]) and Readdata, and
 * other objects go through Java serialization in Write(String, Object) and Read, so data saved one
 * way must be loaded the matching way. Each method returns false or null when the name is null or
 * empty or when no activity is available. The read and write methods log failures through MyLog.E
 * and return false or null instead of throwing.
 */
package com.tencent.webnet;

import android.app.Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

class FileStorage
{
	/**
	 * An argument whose static type is byte[] selects this overload and is stored as is; the same
	 * array typed as Object goes to the serializing overload instead.
	 */
	protected static boolean Write(String filename,byte[] data)
	{
		if(null == filename || filename.length() <= 0 || null == data)return false;
		
		boolean bSuc = false;
		
		try
		{
			Activity act = DEF.GetMainActivity();
			if(null != act)
			{
				File file = new File(act.getFilesDir()+File.separator+filename);
				if(!file.exists())file.createNewFile();
				// Opening FileOutputStream without append replaces any previous content of the
				// file.
				FileOutputStream out = new FileOutputStream(file);
				out.write(data);
				out.close();
				bSuc = true;
			}
			
		}catch(Exception ex)
		{
			MyLog.E("File Write data Error!",ex);
		}
		
		return bSuc;
	}
	protected static boolean Write(String filename,Object obj)
	{
		if(null == filename || filename.length() <= 0 || null == obj)return false;
		
		boolean bSuc = false;
		
		try
		{
			Activity act = DEF.GetMainActivity();
			if(null != act)
			{
				ByteArrayOutputStream data = new ByteArrayOutputStream();
				ObjectOutputStream objout = new ObjectOutputStream(data);
				// The whole object is serialized in memory before the file is opened, so a
				// NotSerializableException leaves any existing file untouched.
				objout.writeObject(obj);
				File file = new File(act.getFilesDir()+File.separator+filename);
				if(!file.exists())file.createNewFile();
				FileOutputStream out = new FileOutputStream(file);
				out.write(data.toByteArray());
				out.close();
				bSuc = true;
			}
		}catch(Exception ex)
		{
			MyLog.E("File Write object Error!",ex);
		}
		
		return bSuc;
	}
	/**
	 * Returns null for a missing file, for a file removed between the exists check and the open,
	 * or for any read or deserialization failure, which is logged.
	 */
	protected static Object Read(String filename)
	{
		if(null == filename || filename.length() <= 0)return null;
		
		Object obj = null;
		
		try
		{
			Activity act = DEF.GetMainActivity();
			if(null != act)
			{
				File file = new File(act.getFilesDir()+File.separator+filename);
				if(!file.exists())return null;
				
				FileInputStream Filein = new FileInputStream(act.getFilesDir()+File.separator+filename);
				// The buffer is sized by available() and filled with a single read call.
				int len = Filein.available();
				byte[] data = new byte[len];
				Filein.read(data);
				Filein.close();
				ByteArrayInputStream in = new ByteArrayInputStream(data);
				ObjectInputStream objin = new ObjectInputStream(in);
				obj = objin.readObject();
			}
		}catch(FileNotFoundException ex)
		{
		
		}catch(Exception ex)
		{
			MyLog.E("File Read Error!",ex);
		}
		
		return obj;
	}
	
	/**
	 * Follows the same loading steps as Read but skips deserialization; a missing file returns
	 * null without logging.
	 */
	protected static byte[] Readdata(String filename)
	{
		if(null == filename || filename.length() <= 0)return null;
				
		byte[] data = null;
		
		try
		{
			Activity act = DEF.GetMainActivity();
			if(null != act)
			{
				File file = new File(act.getFilesDir()+File.separator+filename);
				if(!file.exists())return null;
				
				FileInputStream Filein = new FileInputStream(act.getFilesDir()+File.separator+filename);
				int len = Filein.available();
				data = new byte[len];
				Filein.read(data);
				Filein.close();
			}
		}catch(FileNotFoundException ex)
		{
			data = null;
		}catch(Exception ex)
		{
			MyLog.E("File Readdata Error!",ex);
			data = null;
		}
		
		return data;
	}
	
	/**
	 * Returns false for an empty name, a missing activity or a missing file, and otherwise returns
	 * the result of File.delete; unlike the other methods it has no try block.
	 */
	protected static boolean Remove(String filename)
	{
		if(null == filename || filename.length() <= 0)return false;
		
		boolean bSuc = false;
		
		Activity act = DEF.GetMainActivity();
		if(null != act)
		{
			File file = new File(act.getFilesDir()+File.separator+filename);
			if(!file.exists())return false;
			
			bSuc = file.delete();
		}
		
		return bSuc;
	}
	
}
