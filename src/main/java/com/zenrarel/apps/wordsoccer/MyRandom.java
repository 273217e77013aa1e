/*
 * Returns the numbers 0 to max_length-1 in shuffled order with no repeats. generateNewRandom
 * reshuffles and rewinds the list, and getInt returns the next number, or -1 once all of them are
 * used. Before the first shuffle, getInt gives them in ascending order.
 */
package com.zenrarel.apps.wordsoccer;

import java.util.ArrayList;
import java.util.Collections;

public class MyRandom {
	
	int maxLENGTH, nxtInt;
	ArrayList<Integer> numbers_list;

	
	public MyRandom(int max_length) {
		maxLENGTH = max_length;

		numbers_list = new ArrayList<Integer>();
		for(int i=0;i<=max_length-1;i++) {
			numbers_list.add(i);
		}
    }
	
	
	public void generateNewRandom() {
		Collections.shuffle(numbers_list);
		nxtInt = 0;		
	}
	
	public int getInt() {
		if(nxtInt < maxLENGTH) {
			return numbers_list.get(nxtInt++);
		} else {
			return -1;
		}
	}
	

}
