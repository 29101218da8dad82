/*
 * Mirrors player progress from the native game state (Bridge.PlayerInfo) into encrypted
 * preferences and into two Google Play Games snapshots: one for app state and one for per-device
 * coin counts. The change callbacks inherited from PlayerDataObserver write each value to
 * preferences and, for values that are synced, push a new snapshot. restoreFromPrefs reloads
 * everything at startup and then, when signed in, loads both snapshots. Remote data is merged by
 * keeping the better value for each field. While a merge runs, the applyingRemoteData and
 * applyingRemoteCoins flags make both save methods return early. Score submissions go through
 * LeaderboardScoreQueue.
 */
package com.evredor.clayhuntfree;

import android.os.Build;
import android.util.Log;

import com.evredor.clayhuntfree.swig.Application;
import com.evredor.clayhuntfree.swig.Bridge;
import com.evredor.clayhuntfree.swig.Difficulty;
import com.evredor.clayhuntfree.swig.PlayerDataObserver;
import com.evredor.clayhuntfree.swig.Score;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stores player related data both to
 * persistent storage using EncryptedPreferences and
 * to the cloud using Snapshots
 */
public class PlayerDataStore extends PlayerDataObserver {
	/**
	 * Names of the preference entries. Changing any of these strings means values saved under the
	 * old name are no longer found.
	 */
	private static String coinsKey = "v_3_coins";
	private static String tutorialRecordKey = "v_3_tutorialRecord";
	private static String arcadeRecordKey = "v_3_arcadeRecord";
	
	private static String beginnerHighScoreKey = "v_3_beginnerHighScore";
	private static String expertHighScoreKey = "v_3_expertHighScore";
	private static String proHighScoreKey = "v_3_protHighScore";
	
	private static String arcadeExtraLivesKey = "v_3_arcadeExtraLifes";
	private static String powerUpDurationCountKey = "v_3_arcadePowerUpDurationCount";
	private static String handlingImprovementCountKey = "v_3_arcadeHandlingImprovementCount";
	private static String shotSpreadExtensionCountKey = "v_3_arcadeShotSpreadExtensionCount";
	
	private static String selectedMenuPageKey = "v_3_previouslySelectedMenuPage";
	
	private static String notFirstConnectKey = "v_3_notFirstConnect";
	
	private static String soundsEnabledKey = "v_3_soundsEnabled";
	private static String vibrateEnabledKey = "v_3_vibrateEnabled";
	
	private static String adFreeKey = "v_3_adFree";
	
	/**
	 * Both snapshots are opened with create-if-missing, and conflicts are resolved by taking the
	 * most recently modified one.
	 */
	private static String appStateSnapshotName = "ch_saved_state_v1";
	private static String coinStateSnapshotName = "ch_saved_coin_state_v1";
	
	private EncryptedPreferences encryptedPrefs;
	private LeaderboardScoreQueue leaderboardSubmitter;
	
	/**
	 * Coin totals keyed by device serial. This device's entry is refreshed from PlayerInfo in
	 * buildCoinStateBytes, while other devices' entries come from the remote coin snapshot.
	 */
	Map<String, Integer> coinsBySerial;

	private ClayHuntActivity activity = null;

	/**
	 * Set in restoreFromPrefs from whether notFirstConnectKey exists, and cleared after the first
	 * successful coin snapshot load. Only while it is true can a larger remote count for this
	 * device's serial raise the local coin amount.
	 */
	private boolean isFirstConnect = false;

	/**
	 * Raised for the length of applyRemoteAppState, so saveAppStateSnapshot returns early
	 * mid-merge instead of uploading half-merged state.
	 */
	private boolean applyingRemoteData = false;

	private boolean applyingRemoteCoins = false;

	public PlayerDataStore(ClayHuntActivity activity){
		// The preference file name and passphrase must stay the same, or values saved earlier can
		// no longer be found or decrypted.
		encryptedPrefs = new EncryptedPreferences(activity, "pelaajan_tiedot_v3", "PREFERENCES_PASSPHRASE_PLACEHOLDER", true);
		leaderboardSubmitter = new LeaderboardScoreQueue(activity);
		coinsBySerial = new HashMap<String, Integer>();
		this.activity = activity;
	}
	
	/**
	 * Parses the colon-terminated format from serializeScore: max score, difficulty, next round,
	 * high-score flag, shell bonus, then 35 pigeon flags. A missing colon (indexOf gives -1, so
	 * substring throws) or a non-numeric field makes it return a new default Score and discard the
	 * fields already set.
	 */
	private Score parseScore(String encodedScore){
		Score score = new Score();
		
		try{
			int scorePoints, difficulty, round, shellBonus, tmp, position = 0;
		
			scorePoints = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
			position = encodedScore.indexOf(":", position)+1;
			difficulty = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
			position = encodedScore.indexOf(":", position)+1;
			score.setUp(Difficulty.swigToEnum(difficulty), scorePoints);
			round = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
			position = encodedScore.indexOf(":", position)+1;
			score.setNextRound(round);
			tmp = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
			position = encodedScore.indexOf(":", position)+1;
			if(tmp == 1)
				score.setAsHighScore();
			shellBonus = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
			position = encodedScore.indexOf(":", position)+1;
			score.setShellBonus(shellBonus);

			// The count of 35 must match the loop in serializeScore, or the fields fall out of
			// step.
			for(int i=0; i<35; i++){
				tmp = Integer.parseInt(encodedScore.substring(position, encodedScore.indexOf(":", position)));
				position = encodedScore.indexOf(":", position)+1;
				if(tmp == 1)
					score.markPigeon(i);
			}
		} catch(Exception e){
			Log.w("PlayerDataStore", "False score data retrieved!");
			return new Score();
		}
			
		return score;
	}
	
	/**
	 * Example: max 120, difficulty value 1, next round 3, a high score, bonus 40 and only pigeon 0
	 * marked give "120:1:3:1:40:1:0:...:", which has 40 fields, each ending in ':'. parseScore
	 * relies on that final colon to find the end of the last flag. The string contains no ';', so
	 * it can sit inside the ';'-separated app state.
	 */
	private String serializeScore(Score score){
		String enc = "";
		
		enc += score.maxScore() + ":";
		enc += score.difficulty().swigValue() + ":";
		enc += score.nextRound() + ":";
		enc += (score.isHighScore() ? 1 : 0) + ":";
		enc += score.getShellBonus() + ":";

		for(int i=0; i<35; i++){
			enc += (score.isMarked(i) ? 1 : 0) + ":";
		}

		return enc;
	}
	
	/**
	 * Parses "serial=coins;" pairs. Remote counts for other serials always go into coinsBySerial.
	 * For this device's serial, the remote count is used only on first connect and only when it
	 * exceeds the local amount, so a remote value never lowers local coins. Example: "A=50;B=20;"
	 * on device B, with 10 local coins and first connect, stores A=50 and B=20 and sets the coin
	 * amount to 20. A parse error stops the loop but keeps the pairs already read.
	 */
	private void applyRemoteCoinState(byte[] data)
	{
		String remoteCoinNumbers = new String(data);
		if(remoteCoinNumbers.isEmpty())
			return;
		
		Log.i("PlayerDataStore", "applyRemoteCoinState: "+remoteCoinNumbers);
		// While true, saveCoinStateSnapshot returns early, so applying remote coins does not
		// immediately upload them again.
		applyingRemoteCoins = true;
		
		try {	
			int position = 0;
			while( position < remoteCoinNumbers.length() ){
				String serial = remoteCoinNumbers.substring(position, remoteCoinNumbers.indexOf("=", position));
				position = remoteCoinNumbers.indexOf("=", position)+1;
				int coins = Integer.parseInt( remoteCoinNumbers.substring(position, remoteCoinNumbers.indexOf(";", position)) );
				position = remoteCoinNumbers.indexOf(";", position)+1;
				
				if(serial.equals(Build.SERIAL)){
					if(isFirstConnect &&
						Bridge.PlayerInfo().getCoinAmount() < coins)
					{
						coinsBySerial.put(serial, coins);
						
						if(activity != null)
							Bridge.PlayerInfo().setCoinAmount(coins);
					}
				}else{
					coinsBySerial.put(serial, coins);
				}	
			}
		}catch(Exception e){
			Log.w("PlayerDataStore", "False remote coins data retrieved");
		}
		
		// Reset after the try/catch, so a parse error cannot leave coin saves blocked.
		applyingRemoteCoins = false;
	}

	private void loadSnapshotsIfConnected(){
		if (activity != null && activity.isSignedIn()) {
			loadAppStateSnapshot();
			loadCoinStateSnapshot();
		}
	}
	
	/**
	 * Opens the app state snapshot (creating it if missing), writes the current PlayerInfo state,
	 * and commits. This runs asynchronously, so the bytes reflect the state when the open
	 * completes, not when this method is called.
	 */
	private void saveAppStateSnapshot(){
		//Only if not receiving remote data and I signed in to cloud.
		if(applyingRemoteData || activity == null || !activity.isSignedIn()) return;
		
		SnapshotsClient snapshotsClient = Games.getSnapshotsClient(
			activity,
			activity.getSignedInAccount()
		);
		
		snapshotsClient.open(
				appStateSnapshotName,
				true,
				SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED
			)
			.addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception exception) {
					Log.e("PlayerDataStore", "Error", exception);
				}
			})
			.continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
				@Override
				public byte[] then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
					Snapshot snapshot = task.getResult().getData();

					snapshot.getSnapshotContents().writeBytes(buildAppStateBytes());
					
					SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder().build();
					
					Games.getSnapshotsClient(activity, activity.getSignedInAccount()).commitAndClose(snapshot, metadataChange);
	
					return null;
				}
			});  
	}

	/**
	 * The field order must match what applyRemoteAppState reads: tutorial record, beginner, expert
	 * and pro scores, arcade record, extra lives, power-up, handling and shot-spread counts, and
	 * the ad-free flag, each ending in ';'. The ad-free flag comes last because the parser treats
	 * it as optional.
	 */
	private byte[] buildAppStateBytes() {
		return (
				Bridge.PlayerInfo().tutorialRecord() + ";" +
						serializeScore(Bridge.PlayerInfo().beginnerHighScore()) + ";" +
						serializeScore(Bridge.PlayerInfo().expertHighScore()) + ";" +
						serializeScore(Bridge.PlayerInfo().proHighScore()) + ";" +
						Bridge.PlayerInfo().arcadeRecord() + ";" +
						Bridge.PlayerInfo().getArcadeExtraLives() + ";" +
						Bridge.PlayerInfo().getPowerUpDurationCount() + ";" +
						Bridge.PlayerInfo().getHandlingImprovementCount() + ";" +
						Bridge.PlayerInfo().getShotSpreadExtensionCount() + ";" +
						(Bridge.PlayerInfo().isAdFree() ? 1 : 0) + ";"
		).getBytes();
	}

	/**
	 * Refreshes this device's entry before serializing, so the upload carries the current count.
	 * Example: map {A=50} with 20 local coins on device B gives "A=50;B=20;", though HashMap does
	 * not fix the pair order.
	 */
	private byte[] buildCoinStateBytes() {
		String serializedState = "";
		coinsBySerial.put(Build.SERIAL, Bridge.PlayerInfo().getCoinAmount());
		for(Map.Entry<String, Integer> it : coinsBySerial.entrySet()){
			serializedState += it.getKey()+"="+it.getValue()+";";
		}
		return serializedState.getBytes();
	}
	
	/**
	 * After this, the save methods and loadSnapshotsIfConnected skip all cloud work because they
	 * check for a null activity.
	 */
	public void detach(){
		leaderboardSubmitter.detach();
		activity = null;
	}
	
	/**
	 * Merges field by field, keeping the better value: the tutorial time if it is positive and
	 * either lower than the local one or the local is -1; the higher leaderboard score per
	 * difficulty; and the higher arcade record and upgrade counts. Example: remote tutorial 45
	 * against local 60 gives 45, while a remote 0 is ignored. A parse error stops the merge,
	 * keeping the fields already applied.
	 */
	public void applyRemoteAppState(byte[] data){
		String remoteState = new String(data);
		if(remoteState.isEmpty())
			return;
		
		applyingRemoteData = true;
		
		try {	
			int position = 0;
			
			int currentTutorialRecord;
			int tutTime = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if (tutTime > 0) {
				currentTutorialRecord = Bridge.PlayerInfo().tutorialRecord();
				if (tutTime < currentTutorialRecord || currentTutorialRecord == -1) {
					Bridge.PlayerInfo().setTutorialRecord(tutTime);
				}
			}
			
			Score beginnerHS = parseScore(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(beginnerHS.leaderBoardScore() > Bridge.PlayerInfo().beginnerHighScore().leaderBoardScore())
				Bridge.PlayerInfo().setBeginnerHighScore(beginnerHS);
			Score expertHS = parseScore(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(expertHS.leaderBoardScore() > Bridge.PlayerInfo().expertHighScore().leaderBoardScore())
				Bridge.PlayerInfo().setExpertHighScore(expertHS);
			Score proHS = parseScore(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(proHS.leaderBoardScore() > Bridge.PlayerInfo().proHighScore().leaderBoardScore())
				Bridge.PlayerInfo().setProHighScore(proHS);
			int arcadeHS = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(arcadeHS > Bridge.PlayerInfo().arcadeRecord())
				Bridge.PlayerInfo().setArcadeRecord(arcadeHS);
			
			int arcadeExtraLives = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(arcadeExtraLives > Bridge.PlayerInfo().getArcadeExtraLives())
				Bridge.PlayerInfo().setArcadeExtraLives(arcadeExtraLives);
			
			int powerUpExtensions = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(powerUpExtensions > Bridge.PlayerInfo().getPowerUpDurationCount())
				Bridge.PlayerInfo().setPowerUpDurationCount(powerUpExtensions);
			
			int handlingExtensions = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(handlingExtensions > Bridge.PlayerInfo().getHandlingImprovementCount())
				Bridge.PlayerInfo().setHandlingImprovementCount(handlingExtensions);
			
			int shotSpreadExtensions = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position)));
			position = remoteState.indexOf(";", position)+1;
			if(shotSpreadExtensions > Bridge.PlayerInfo().getShotSpreadExtensionCount())
				Bridge.PlayerInfo().setShotSpreadExtensionCount(shotSpreadExtensions);
			
			// The ad-free field is optional: with no terminator left, indexOf returns -1 and a
			// nine-field state is still accepted. When present, its value is copied whenever it
			// differs, in either direction.
			if(remoteState.indexOf(";", position) != -1)
			{
				boolean adFree = Integer.parseInt(remoteState.substring(position, remoteState.indexOf(";", position))) == 1;
				position = remoteState.indexOf(";", position)+1;
				if(adFree != Bridge.PlayerInfo().isAdFree())
					Bridge.PlayerInfo().setAdFree(adFree);
			}
			
		}catch(Exception e){
			Log.w("PlayerDataStore", "False remote data retrieved");
		}
		
		applyingRemoteData = false;
	}

	/**
	 * Like the other change callbacks for synced values, this writes the value to preferences
	 * first and then pushes the whole app state snapshot.
	 */
	@Override
	public void adFreeToggled(boolean isOn) {
		encryptedPrefs.put(adFreeKey, Boolean.toString(isOn));
		saveAppStateSnapshot();
	}

	@Override
	public void arcadeExtraLivesChanged(int arcadeExtraLives) {
		encryptedPrefs.put(arcadeExtraLivesKey, Integer.toString(arcadeExtraLives));
		saveAppStateSnapshot();
	}

	@Override
	public void arcadeRecordChanged(int arcadeRecord) {
		encryptedPrefs.put(arcadeRecordKey, Integer.toString(arcadeRecord));
		saveAppStateSnapshot();
	}

	@Override
	public void arcadeScoreSubmitted(int score) {
		leaderboardSubmitter.queueScore("com.example.clayhunt.arcadeleaderboard", score, activity.getDefaultLabel(), true);
	}
	
	/**
	 * Applies only the entries that exist, so a fresh install keeps PlayerInfo's defaults. A
	 * stored but non-numeric value would throw NumberFormatException. A stored tutorial record
	 * also calls tutorialApproved. onPlayerDataLoaded runs before the asynchronous snapshot loads
	 * finish, so remote values may arrive afterwards.
	 */
	public void restoreFromPrefs(){
		if(encryptedPrefs.contains(coinsKey))
			Bridge.PlayerInfo().setCoinAmount(Integer.parseInt(encryptedPrefs.get(coinsKey)));
		if(encryptedPrefs.contains(tutorialRecordKey)){
			Bridge.PlayerInfo().setTutorialRecord(Integer.parseInt(encryptedPrefs.get(tutorialRecordKey)));
			Application.instance().tutorialApproved();
		}
	
		if(encryptedPrefs.contains(beginnerHighScoreKey))
			Bridge.PlayerInfo().setBeginnerHighScore(parseScore(encryptedPrefs.get(beginnerHighScoreKey)));
		if(encryptedPrefs.contains(expertHighScoreKey))
			Bridge.PlayerInfo().setExpertHighScore(parseScore(encryptedPrefs.get(expertHighScoreKey)));
		if(encryptedPrefs.contains(proHighScoreKey))
			Bridge.PlayerInfo().setProHighScore(parseScore(encryptedPrefs.get(proHighScoreKey)));
	
		if(encryptedPrefs.contains(arcadeRecordKey))
			Bridge.PlayerInfo().setArcadeRecord(Integer.parseInt(encryptedPrefs.get(arcadeRecordKey)));
		
		if(encryptedPrefs.contains(arcadeExtraLivesKey))
			Bridge.PlayerInfo().setArcadeExtraLives(Integer.parseInt(encryptedPrefs.get(arcadeExtraLivesKey)));
		if(encryptedPrefs.contains(powerUpDurationCountKey))
			Bridge.PlayerInfo().setPowerUpDurationCount(Integer.parseInt(encryptedPrefs.get(powerUpDurationCountKey)));
		if(encryptedPrefs.contains(handlingImprovementCountKey))
			Bridge.PlayerInfo().setHandlingImprovementCount(Integer.parseInt(encryptedPrefs.get(handlingImprovementCountKey)));
		if(encryptedPrefs.contains(shotSpreadExtensionCountKey))
			Bridge.PlayerInfo().setShotSpreadExtensionCount(Integer.parseInt(encryptedPrefs.get(shotSpreadExtensionCountKey)));
		
		if(encryptedPrefs.contains(selectedMenuPageKey))
			Bridge.PlayerInfo().storeSelectedMenuPage(Integer.parseInt(encryptedPrefs.get(selectedMenuPageKey)));
		
		if(encryptedPrefs.contains(soundsEnabledKey))
			Bridge.PlayerInfo().setSoundsEnabled(Boolean.parseBoolean(encryptedPrefs.get(soundsEnabledKey)));
		if(encryptedPrefs.contains(vibrateEnabledKey))
			Bridge.PlayerInfo().setVibrateEnabled(Boolean.parseBoolean(encryptedPrefs.get(vibrateEnabledKey)));
		
		if(encryptedPrefs.contains(adFreeKey))
			Bridge.PlayerInfo().setAdFree(Boolean.parseBoolean(encryptedPrefs.get(adFreeKey)));
		
		// Must be set before the snapshot loads below, because the coin merge reads it.
		isFirstConnect = !encryptedPrefs.contains(notFirstConnectKey);
	
		//If I'm connected to cloud sync load from there.
		if(activity != null && activity.isSignedIn())
			loadSnapshotsIfConnected();

		activity.onPlayerDataLoaded();
	}
	
	@Override
	public void beginnerHighScoreChanged(Score highScore) {
		encryptedPrefs.put(beginnerHighScoreKey, serializeScore(highScore));
		saveAppStateSnapshot();
	}
	
	@Override
	public void beginnerScoreSubmitted(Score score) {
		leaderboardSubmitter.queueScore("com.example.clayhunt.beginnerclayshootingleaderboard", score.leaderBoardScore(), activity.getDefaultLabel(), true);
	}
	
	/**
	 * Sends any queued scores for the current label first, then reloads both snapshots.
	 */
	public void syncLeaderboards() {
		if(activity != null && activity.isSignedIn()){
			if(leaderboardSubmitter.hasPendingFor(activity.getDefaultLabel()))
				leaderboardSubmitter.submitPending(activity.getDefaultLabel());
			
			loadSnapshotsIfConnected();
		}
	}

	@Override
	public void coinAmountChanged(int coinAmount) {
		// Compares with the stored value, so an unchanged amount neither rewrites preferences nor
		// pushes a snapshot. Example: stored "20" and a callback with 20 do nothing.
		String prevCoins = encryptedPrefs.get(coinsKey);
		if(prevCoins == null || Integer.parseInt(prevCoins) != coinAmount ){
			Log.d("CLAY HUNT", "Store");
			encryptedPrefs.put(coinsKey, Integer.toString(coinAmount));
			saveCoinStateSnapshot();
		}
	}

	/**
	 * Opens the snapshot, reads all of its bytes in the continuation, and merges them in the
	 * completion listener only when the task succeeded with non-null bytes; a read IOException
	 * yields null, which is skipped. The activity must be non-null, because it is dereferenced at
	 * once. The task is returned so callers can chain on it.
	 */
	Task<byte[]> loadAppStateSnapshot(){
		Log.i("PlayerDataStore", "loadAppStateSnapshot");
		
		SnapshotsClient snapshotsClient = Games.getSnapshotsClient(
			activity,
			activity.getSignedInAccount()
		);
		
		final Task<byte[]> task =
			snapshotsClient.open(
				appStateSnapshotName,
				true,
				SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED
			)
			.addOnFailureListener(new OnFailureListener() {
				@Override
				public void onFailure(Exception exception) {
					Log.e("PlayerDataStore", "Error while opening Snapshot.", exception);
				}
			})
			.continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
				@Override
				public byte[] then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
						throws Exception {
					Snapshot snapshot = task.getResult().getData();
					
					try{
						return snapshot.getSnapshotContents().readFully();
					}
					catch(IOException e){
						Log.e("PlayerDataStore", "Error while reading Snapshot.", e);
					}

					return null;
				}
			})
			.addOnCompleteListener(new OnCompleteListener<byte[]>() {
				@Override
				public void onComplete(Task<byte[]> task) {
					if (task.isSuccessful() && task.getResult() != null)
						applyRemoteAppState(task.getResult());
				}
			});
		
		return task;
	}

	/**
	 * Works like loadAppStateSnapshot, but after a successful merge it records in preferences and
	 * in the field that the first connect has happened. A failed load therefore leaves the
	 * one-time chance to recover coins from this device's remote entry in place.
	 */
	Task<byte[]> loadCoinStateSnapshot(){
		Log.i("PlayerDataStore", "loadCoinStateSnapshot");

		SnapshotsClient snapshotsClient = Games.getSnapshotsClient(
				activity,
				activity.getSignedInAccount()
		);

		final Task<byte[]> task =
				snapshotsClient.open(
								coinStateSnapshotName,
								true,
								SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED
						)
						.addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(Exception exception) {
								Log.e("PlayerDataStore", "Error while opening Snapshot.", exception);
							}
						})
						.continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
							@Override
							public byte[] then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task)
									throws Exception {
								Snapshot snapshot = task.getResult().getData();

								try{
									return snapshot.getSnapshotContents().readFully();
								}
								catch(IOException e){
									Log.e("PlayerDataStore", "Error while reading Snapshot.", e);
								}

								return null;
							}
						})
						.addOnCompleteListener(new OnCompleteListener<byte[]>() {
							@Override
							public void onComplete(Task<byte[]> task) {
								if (!task.isSuccessful() || task.getResult() == null)
									return;
								applyRemoteCoinState(task.getResult());
								encryptedPrefs.put(notFirstConnectKey, "true");
								isFirstConnect = false;
							}
						});

		return task;
	}
	
	@Override
	public void expertHighScoreChanged(Score highScore) {
		encryptedPrefs.put(expertHighScoreKey, serializeScore(highScore));
		saveAppStateSnapshot();
	}

	@Override
	public void expertScoreSubmitted(Score score) {
		leaderboardSubmitter.queueScore("com.example.clayhunt.expertclayshootingleaderboard", score.leaderBoardScore(), activity.getDefaultLabel(), true);
	}

	/**
	 * Works like saveAppStateSnapshot but writes buildCoinStateBytes, and it is blocked by
	 * applyingRemoteCoins rather than applyingRemoteData.
	 */
	void saveCoinStateSnapshot() {

		//Only if not receiving remote data and I signed in to cloud.
		if(applyingRemoteCoins || activity == null || !activity.isSignedIn()) return;

		SnapshotsClient snapshotsClient = Games.getSnapshotsClient(
				activity,
				activity.getSignedInAccount()
		);

		snapshotsClient.open(
								coinStateSnapshotName,
								true,
								SnapshotsClient.RESOLUTION_POLICY_MOST_RECENTLY_MODIFIED
						)
						.addOnFailureListener(new OnFailureListener() {
							@Override
							public void onFailure(Exception exception) {
								Log.e("PlayerDataStore", "Error", exception);
							}
						})
						.continueWith(new Continuation<SnapshotsClient.DataOrConflict<Snapshot>, byte[]>() {
							@Override
							public byte[] then(Task<SnapshotsClient.DataOrConflict<Snapshot>> task) {
								Snapshot snapshot = task.getResult().getData();

								snapshot.getSnapshotContents().writeBytes( buildCoinStateBytes() );

								SnapshotMetadataChange metadataChange = new SnapshotMetadataChange.Builder().build();

								Games.getSnapshotsClient(activity, activity.getSignedInAccount()).commitAndClose(snapshot, metadataChange);

								return null;
							}
						});
	}

	@Override
	public void handlingImprovementCountChanged(int handlingImprovements) {
		encryptedPrefs.put(handlingImprovementCountKey, Integer.toString(handlingImprovements));
		saveAppStateSnapshot();
	}

	@Override
	public void powerUpDurationCountChanged(int powerUpDurationCount) {
		encryptedPrefs.put(powerUpDurationCountKey, Integer.toString(powerUpDurationCount));
		saveAppStateSnapshot();
	}

	@Override
	public void proHighScoreChanged(Score highScore) {
		encryptedPrefs.put(proHighScoreKey, serializeScore(highScore));
		saveAppStateSnapshot();
	}

	@Override
	public void proScoreSubmitted(Score score) {
		leaderboardSubmitter.queueScore("com.example.clayhunt.proclayshootingleaderboard", score.leaderBoardScore(), activity.getDefaultLabel(), true);
	}

	/**
	 * The selected menu page, sound and vibrate settings are stored only in local preferences and
	 * never pushed to a snapshot.
	 */
	@Override
	public void selectedMenuPageChanged(int menuPage) {
		encryptedPrefs.put(selectedMenuPageKey, Integer.toString(menuPage));
	}

	@Override
	public void shotSpreadExtensionCountChanged(int shotSpreadExtensions) {
		encryptedPrefs.put(shotSpreadExtensionCountKey, Integer.toString(shotSpreadExtensions));
		saveAppStateSnapshot();
	}
	@Override
	public void soundsToggled(boolean isOn) {
		encryptedPrefs.put(soundsEnabledKey, Boolean.toString(isOn));
	}

	@Override
	public void tutorialRecordChanged(int tutorialRecord){
		encryptedPrefs.put(tutorialRecordKey, Integer.toString(tutorialRecord));
		saveAppStateSnapshot();
	}
	@Override
	public void tutorialTimeSubmitted(int time){
		// The time is multiplied by ten before queuing, so 45 becomes 450, and the final argument
		// is false here, unlike the other submissions.
		leaderboardSubmitter.queueScore("com.example.clayhunt.tutorialleaderboard", time*10, activity.getDefaultLabel(), false);
	}

	@Override
	public void vibrateToggled(boolean isOn) {
		encryptedPrefs.put(vibrateEnabledKey, Boolean.toString(isOn));
	}
}
