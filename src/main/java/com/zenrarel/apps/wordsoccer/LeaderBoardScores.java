/*
 * Holds one leaderboard row: position, name, score and platform. All four are plain strings,
 * stored and returned exactly as given, with no parsing or checks.
 */
package com.zenrarel.apps.wordsoccer;

public class LeaderBoardScores {

	/**
	 * Position and score are kept as text, so any ordering or arithmetic on them needs parsing
	 * first.
	 */
	private String playerPosition;
	private String playerName;
	private String playerScore;
	private String playerPlatform;
	
	public void setPlayerPlatform(String playerPlatform_) {
		playerPlatform = playerPlatform_;
    }
	public String getPlayerPlatform() {
		return playerPlatform;		
	}
	public void setPlayerPosition(String playerPosition) {
		this.playerPosition = playerPosition;
	}
	
	public String getPlayerPosition() {
		return playerPosition;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}
	
	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerScore(String playerScore) {
		this.playerScore = playerScore;
	}
	
	public String getPlayerScore() {
		return playerScore;
	}
	
}
