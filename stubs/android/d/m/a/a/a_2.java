// Stand-in for the sliding root menu library's drag listener (obfuscated d.m.a.a.a).
package d.m.a.a;

public interface a_2 {
    void onDrag(float progress);
}
