// Adapter for the minified P.m_2: androidx.compose.runtime.Composer as decompiled bodies see it (always a q_2).
package P;

public interface m_2 {
}
