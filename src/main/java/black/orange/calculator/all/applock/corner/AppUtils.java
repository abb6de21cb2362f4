package black.orange.calculator.all.applock.corner;

/**
 * CalcUtils under the name the vault home, the picture folders and the media pickers use; it adds
 * only the picture-folder restore destination.
 */
public class AppUtils extends CalcUtils {
    public static String restoreDir;
}
