// Stand-in for Google Play services Tasks' OnCompleteListener (addOnCompleteListener).
package e6;

public interface OnCompleteListener {
    void onComplete(f_2 task);
}
