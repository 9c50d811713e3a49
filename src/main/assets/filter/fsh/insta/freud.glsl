// Freud: grey with grain from a noise texture tiled at the image's size.
precision mediump float;
varying vec2 vTextureCoord;
uniform sampler2D sTexture;
uniform sampler2D sTexture2; // noise
uniform float inputImageTextureWidth;
uniform float inputImageTextureHeight;
uniform float strength;

void main() {
    vec3 src = texture2D(sTexture, vTextureCoord).rgb;
    float grey = dot(src, vec3(0.299, 0.587, 0.114));
    vec2 tile = fract(vTextureCoord * vec2(inputImageTextureWidth, inputImageTextureHeight) / 64.0);
    float grain = texture2D(sTexture2, tile).r - 0.5;
    vec3 c = vec3(clamp(grey + 0.15 * grain, 0.0, 1.0));
    gl_FragColor = vec4(mix(src, c, strength), 1.0);
}
