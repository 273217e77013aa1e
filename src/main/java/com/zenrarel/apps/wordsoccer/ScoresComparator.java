/*
 * Orders leaderboard entries by score, highest first, comparing the values as Double; equal scores
 * return 0, so stable sorts keep their relative order.
 */
package com.zenrarel.apps.wordsoccer;

import java.util.Comparator;

public class ScoresComparator implements Comparator<LeaderBoardScores>
{
	
	@Override
	public int compare(LeaderBoardScores player1, LeaderBoardScores player2) {
		Double rank1=Double.valueOf(player1.getPlayerScore());
		Double rank2=Double.valueOf(player2.getPlayerScore());
		return
		rank1 > rank2 ? -1 :
		rank1 < rank2 ? 1 :0; 
	}
	
	
}
