// Stand-in for androidx WindowInsetsCompat.BuilderImpl.
package compat;

public class InsetsBuilderBase {}
