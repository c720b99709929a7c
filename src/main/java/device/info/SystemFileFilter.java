package device.info;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Mode 0 accepts CPU entries such as "cpu0"; any other mode accepts everything
 * except the MultiDex lock file.
 */
public final class SystemFileFilter implements FileFilter {
    public final int mode;

    public SystemFileFilter(int mode)
    {
      this.mode = mode;
    }

    @Override
    public final boolean accept(File pathname)
    {
      switch (mode)
      {
        case 0:
          // Pattern.matches must match the whole name, so "cpu0" and "cpu12" pass but "cpu" and
          // "cpufreq" do not.
          if (Pattern.matches("cpu[0-9]+", pathname.getName())) {
            return true;
          }return false;
      }
        // Every mode other than 0 ends here.
        return pathname.getName().equals("MultiDex.lock") ? false : true;
    }
}
