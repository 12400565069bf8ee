# The app's yt-dlp installer (ExecuteJob.installYtdlp): run by the bundled Python in the app's
# ytdl folder, with the native library folder as its argument. It makes the yt_dlp module
# importable here (the interpreter's own copy when it has one, else pip's, put in this folder) and
# prints its version; --upgrade first asks pip for the newest release.
import os
import subprocess
import sys

here = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, here)
if "--upgrade" in sys.argv[2:]:
    subprocess.check_call([sys.executable, "-m", "pip", "install", "--upgrade", "--target", here, "yt-dlp"])
try:
    import yt_dlp.version
except ImportError:
    subprocess.check_call([sys.executable, "-m", "pip", "install", "--target", here, "yt-dlp"])
    import yt_dlp.version
print("yt-dlp " + yt_dlp.version.__version__ + " installed")
