// Stand-in for the GuideView library (no registry here serves it): what dismisses a guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    targetView
}
