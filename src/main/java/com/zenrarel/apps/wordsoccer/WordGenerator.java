/*
 * Reads a word list from the app assets under "category/<name>", one word per line, and returns
 * the requested number of words drawn at positions supplied by MyRandom. Words longer than nine
 * characters are limited to two for the whole life of a generator, because the counter is a field
 * and is never reset.
 */
package com.zenrarel.apps.wordsoccer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class WordGenerator {

    /**
     * Counts accepted words longer than nine characters across every genWords call on this
     * instance.
     */
    private int longLettersWordCount = 0;
	private int randCount = 0;
	/**
	 * Holds positions already drawn by getUniqueRand; genWords recreates it with one slot per
	 * requested word.
	 */
	private int[] rangeNum;
	private final String FILE_CONTENT_DELIMITER = "\n";
	private final String FILE_PATH_DELIMITER = "/";
	private final String CATEGORY_FOLDER_NAME = "category";
	Context ctx;

    public WordGenerator(Context ctxtemp) {
        ctx = ctxtemp;
        RepeatChk =new ArrayList<Integer>();
    }
	
	protected ArrayList<String> genWords(int NumberofRandomNumbers, String categoryName){
		
		String[] names = null;
		
		/*Generating cpy of random numbers*/
		rangeNum = new int[NumberofRandomNumbers];
		
		/*File contents*/
		// read the contents of the files
		String fileContent = readAsset(CATEGORY_FOLDER_NAME + FILE_PATH_DELIMITER + categoryName);
		
		if(fileContent != null) {
			// split into individual words
			names = fileContent.split(FILE_CONTENT_DELIMITER);
		}
		
		// setting max range
		int MAX_RANGE = names.length - 1;
		String[] gWords = new String[NumberofRandomNumbers];
		
		// initiate the random number generator 
		MyRandom r = new MyRandom(MAX_RANGE); 
		// generate the new random numbers  
		r.generateNewRandom();  
		
		for(int i=0;i<NumberofRandomNumbers;i++){
		    
		    int currPos = r.getInt();
		    System.out.println("---------------->>"+currPos);
			
		    String currName = names[currPos];
		    if(currName.length() > 9)
		        longLettersWordCount = longLettersWordCount + 1;
			
			// Trace: with two long words already taken, a third raises the count to 3, so i steps
			// back to redo the slot and the count returns to 2; shorter words are still accepted.
			if(longLettersWordCount < 3)
			    gWords[i] = names[currPos];
			else{
			    rangeNum[i] = 0;
			    randCount = randCount - 1;
			    i = i-1;
			    longLettersWordCount = longLettersWordCount-1;
			}
		}
		
		List<String> wordList = Arrays.asList(gWords);
	    ArrayList<String> wordArrayList = new ArrayList<String>(wordList);
		
		// The list is null only when zero words were requested.
		return gWords.length!=0?wordArrayList:null;
	}
    
    private List<Integer> RepeatChk;
    
    
    /**
     * Loads the whole asset as one string; an IOException, such as a missing category file,
     * becomes a RuntimeException.
     */
    private String readAsset(String categoryName){
        try{
            InputStream is = ctx.getAssets().open(categoryName);
            
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            
            // Convert the buffer into a string.
            return new String(buffer);
        }catch (IOException e){
            throw new RuntimeException(e);
        }
    }
    
	/**
	 * Returns -1 when MaxRange is zero or less; otherwise draws from 0 to MaxRange-1 and records
	 * the value at rangeNum[randCount] when it was not already present, drawing again through a
	 * recursive call when it was.
	 */
	private int getUniqueRand(int MaxRange,int MinRange){
		int currPos = 0;
		int length = MaxRange;
		if(length<=0){
			currPos =-1;
		}
		else{
			boolean flag = false;
			Random rand = new Random();
			currPos = rand.nextInt(length);
			// The scan only runs once at least one value has been recorded.
			for(int repeatCount = 0;	repeatCount < rangeNum.length && randCount>0;	repeatCount++){
				
				if(rangeNum[repeatCount]==currPos)
					flag = true;
			}
			if(!flag){
				rangeNum[randCount] = currPos;
				randCount++;
			}
			else{
				getUniqueRand(MaxRange,MinRange);
			}

		}
		
		return currPos;
	}

}
