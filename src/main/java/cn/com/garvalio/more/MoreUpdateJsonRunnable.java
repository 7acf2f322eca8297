/*
 * Defers one static call into MoreActivity_, carrying the activity reference and the text so the
 * call happens on whichever thread runs this object.
 */
package cn.com.garvalio.more;

/**
 * Runnable that calls runSuperHandleUpdateJson later with text captured now.
 */
class MoreUpdateJsonRunnable
  implements Runnable
{
  final MoreActivity_ activity;
  private final String text;

  MoreUpdateJsonRunnable(MoreActivity_ paramMoreActivity_, String paramString)
  {
    this.activity = paramMoreActivity_;
    this.text = paramString;
  }

  @Override
  public void run()
  {
    // Every run passes the same text given to the constructor.
    MoreActivity_.runSuperHandleUpdateJson(this.activity, this.text);
  }
}
