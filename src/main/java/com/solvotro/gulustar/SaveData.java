/*
 * Keeps a high score table in the private file scores.txt as a serialized name-to-score map.
 * dataProcess loads it with read, ranks a new score against it and, when iswrite is set, saves the
 * best ten with writeData.
 */
package com.solvotro.gulustar;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class SaveData {
    Context context;
    public SaveData(Context context){
        this.context=context;
    }
    @SuppressWarnings("unchecked")
	public int dataProcess(String name,int score,boolean iswrite){
        Map<String,Integer> sortmap=new TreeMap<String,Integer>();
        Map<String,Integer> map=read();
        int index=10;
        // One score per name: a returning name replaces its stored score, even with a lower one.
        map.put(name, score);
       
        List<Map.Entry<String, Integer>> infoIds =new ArrayList<java.util.Map.Entry<String,Integer>>(map.entrySet());
        // highest score first
        Collections.sort(infoIds,new Comparator<Map.Entry<String, Integer>>() {   
            public int compare(Map.Entry<String, Integer> o1, Map.Entry<String, Integer> o2) {      
                return (o2.getValue() - o1.getValue());    
            }

			
        });

        for(int i=0;i<infoIds.size();i++){
        	// This entry always exists after the put, so index ends as its zero-based rank; with
        	// {a=50, b=30}, adding c=40 sorts a, c, b and returns 1. Ties keep the TreeMap name
        	// order because the sort is stable.
        	if(infoIds.get(i).getKey().equals(name)&&infoIds.get(i).getValue()==score){
        		index=i;
        	}
        	// Only ranks 0 to 9 are kept; sortmap is a TreeMap, so the score order is rebuilt by
        	// sorting on the next call.
        	if(iswrite&&i<=9){
        		sortmap.put(infoIds.get(i).getKey(), infoIds.get(i).getValue());

        	}
        }

    	if(iswrite){
    		writeData(sortmap);
        }
    	
        return index;
    }
    
    public void writeData(Map<String,Integer> sortmap){
    	FileOutputStream outStream=null;
    	 try {
			 outStream= context.openFileOutput("scores.txt",Context.MODE_PRIVATE);
			 ObjectOutputStream objectOutputStream = new ObjectOutputStream(outStream);
	         objectOutputStream.writeObject(sortmap);
	         objectOutputStream.close();
	         outStream.close(); 
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				try {
					if (outStream != null) {
						outStream.close();
					}
				} catch (Exception e) {
				}
			}
    }
    
    public Map<String,Integer> read(){
        Map<String,Integer> map=new TreeMap<String,Integer>();
        // Any failure, including a missing file on the first run, leaves the empty map as the
        // result.
        try (FileInputStream inStream=context.openFileInput("scores.txt")) {
        	  ObjectInputStream objectInputStream=new ObjectInputStream(inStream);
              map=(Map<String, Integer>) objectInputStream.readObject();
              objectInputStream.close();
              inStream.close();

        } catch (Exception e) {
            
        }
        return map;
    }
    
}
