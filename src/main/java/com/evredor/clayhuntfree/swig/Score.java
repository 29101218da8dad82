/*
 * Java proxy for a native score record that holds difficulty, shell bonus, marked pigeons per
 * round, high-score state and file storage. Every method passes this object's native pointer, and
 * the object itself, to a BridgeJNI call, so all of the state lives on the native side. The public
 * constructors create a native object and own it. delete frees that object once and zeroes the
 * pointer, and finalize calls delete as a fallback.
 */
package com.evredor.clayhuntfree.swig;

public class Score {
  private transient long swigCPtr;
  /**
   * False when the wrapped pointer belongs to someone else, so delete then only clears the
   * pointer.
   */
  protected transient boolean swigCMemOwn;

  protected Score(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Score obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  protected void finalize() {
    delete();
  }

  /**
   * The zero check and synchronization stop an explicit delete and the finalizer from freeing
   * twice; ownership is cleared before the native free.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        BridgeJNI.delete_Score(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Score() {
    this(BridgeJNI.new_Score__SWIG_1(), true);
  }

  public Score(Difficulty difficulty) {
    // Difficulty crosses the boundary as its swigValue int, and difficulty() maps the int back
    // through Difficulty.swigToEnum.
    this(BridgeJNI.new_Score__SWIG_0(difficulty.swigValue()), true);
  }

  public void copy(Score other) {
    BridgeJNI.Score_copy(swigCPtr, this, Score.getCPtr(other), other);
  }

  public Difficulty difficulty() {
    return Difficulty.swigToEnum(BridgeJNI.Score_difficulty(swigCPtr, this));
  }

  public int getShellBonus() {
    return BridgeJNI.Score_getShellBonus(swigCPtr, this);
  }

  public boolean isHighScore() {
    return BridgeJNI.Score_isHighScore(swigCPtr, this);
  }

  public boolean isMarked(int round) {
    return BridgeJNI.Score_isMarked(swigCPtr, this, round);
  }

  public int leaderBoardScore() {
    return BridgeJNI.Score_leaderBoardScore(swigCPtr, this);
  }

  public void loadFromFile(String filename) {
    BridgeJNI.Score_loadFromFile(swigCPtr, this, filename);
  }

  public void markPigeon(int round) {
    BridgeJNI.Score_markPigeon(swigCPtr, this, round);
  }

  public int maxScore() {
    return BridgeJNI.Score_maxScore(swigCPtr, this);
  }

  public int nextRound() {
    return BridgeJNI.Score_nextRound(swigCPtr, this);
  }

  public void saveToFile(String filename) {
    BridgeJNI.Score_saveToFile(swigCPtr, this, filename);
  }

  public void setAsHighScore() {
    BridgeJNI.Score_setAsHighScore(swigCPtr, this);
  }

  public void setNextRound(int round) {
    BridgeJNI.Score_setNextRound(swigCPtr, this, round);
  }

  public void setObserver(SWIGTYPE_p_ScoreObserver observer) {
    BridgeJNI.Score_setObserver(swigCPtr, this, SWIGTYPE_p_ScoreObserver.getCPtr(observer));
  }

  public void setShellBonus(int shellBonus) {
    BridgeJNI.Score_setShellBonus(swigCPtr, this, shellBonus);
  }

  public void setUp(Difficulty difficulty, int rounds) {
    BridgeJNI.Score_setUp(swigCPtr, this, difficulty.swigValue(), rounds);
  }

  public int totalScore() {
    return BridgeJNI.Score_totalScore(swigCPtr, this);
  }

}
